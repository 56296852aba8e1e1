package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The key of a semantics property (FeatureFlags' keys): its name, whether accessibility services
 * read it, and how a parent's value and a child's value merge into one.
 */
public final class PropertyKey {
    public final String name;
    public final boolean isImportantForAccessibility;
    public final Function2<Object, Object, Object> mergePolicy;

    public PropertyKey(String name, boolean isImportantForAccessibility, Function2<Object, Object, Object> mergePolicy) {
        this.name = name;
        this.isImportantForAccessibility = isImportantForAccessibility;
        this.mergePolicy = mergePolicy;
    }

    /** The merged value of parentValue and childValue. */
    public Object merge(Object parentValue, Object childValue) {
        return mergePolicy.invoke(parentValue, childValue);
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + name;
    }
}
