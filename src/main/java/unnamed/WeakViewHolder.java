/*
 * Pairs a string tag with a weakly held view so the holder does not keep the view alive; getView
 * returns null once the view is collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewHolder {
    public final WeakReference viewRef;
    public final String tag;

  public WeakViewHolder(View view, String tag) {
      // getClass throws NullPointerException for a null view at construction.
      view.getClass();
      this.viewRef = new WeakReference(view);
      this.tag = tag;
  }

  public final View getView() {
      return (View) this.viewRef.get();
  }
}
