/*
 * Groups a source, a config and a state as three final references set once by the constructor.
 */
package unnamed;

public final class ComponentBundle {

    public final ComponentSource source;
    public final ComponentConfig config;
    public final ComponentState state;

    public ComponentBundle(ComponentSource source, ComponentConfig config, ComponentState state) {
        this.source = source;
        this.config = config;
        this.state = state;
    }
}
