package unnamed;

/** A toolbar used as an activity's action bar (ToolbarWidgetWrapper is one). */
public interface ToolbarDecor {
}
