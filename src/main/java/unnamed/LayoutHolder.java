package unnamed;

/**
 * Holds the binding of a layout whose root is a LinearLayout; TaskRunnable3 kind 21 hides that
 * root.
 */
public final class LayoutHolder {
    public final ToolbarBinding binding;

    public LayoutHolder(ToolbarBinding binding) {
        this.binding = binding;
    }
}
