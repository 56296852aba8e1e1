/*
 * A final subclass of AbstractBase that adds nothing to it.
 */
package unnamed;

public final class LegacyBase extends AbstractBase {

}
