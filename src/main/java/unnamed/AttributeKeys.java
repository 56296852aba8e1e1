/*
 * Shared key sets: six attribute names, and one key named shapes.
 */
package unnamed;

public abstract class AttributeKeys {
   public static final KeyOptions attributeKeys = KeyOptions.of("ch", "size", "w", "style", "fFamily", "data");
   public static final KeyOptions shapeKeys = KeyOptions.of("shapes");
}
