/*
 * Records a view with its owner and a tag string, keeping the view in a ViewWrapper and the view's
 * canonical class name read at construction.
 */
package unnamed;

import android.view.View;

public final class ViewEntry {
    public final String tag;
    public final String viewClassName;
    public final ViewOwner owner;
    public final ViewWrapper viewWrapper;

    public ViewEntry(View view, ViewOwner viewOwner, String str) {
        this.viewWrapper = new ViewWrapper(view);
        // getCanonicalName returns null for anonymous and local classes, so this field can be
        // null.
        this.viewClassName = view.getClass().getCanonicalName();
        this.owner = viewOwner;
        this.tag = str;
    }
}
