/*
 * Answers each response request with the map entry for the path, ignoring the int argument. Paths
 * missing from the map give null.
 */
package unnamed;

import java.util.Map;

public final class WebMapSource implements ResponseFactory {
    public final Map webs;

    public WebMapSource(final Map webs) {
        this.webs = webs;
    }

    @Override
    public final WebResponse createResponse(final int r,
                                String path) {
        return ((WebResponse)webs.get(path));
    }
}
