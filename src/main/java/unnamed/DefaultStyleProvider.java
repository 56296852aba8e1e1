/*
 * BaseProvider whose getDefaultStyle returns InitCallback.DEFAULT unless it is overridden.
 */
package unnamed;

public interface DefaultStyleProvider extends BaseProvider {
    default InitCallback getDefaultStyle() {
        return InitCallback.DEFAULT;
    }
}
