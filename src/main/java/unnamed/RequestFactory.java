/*
 * Callback that turns a resource and request options into a Glide ModelLoader.LoadData.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;

public interface RequestFactory {
    ModelLoader.LoadData<?> create(Object resource, RequestOptions options);
}
