package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Looks up views for the binding-style code: each lookup searches the children of the given root
 * (the root itself is not matched) and gives null when no child holds the id.
 */
public class ViewUtils {

    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Callers check the result for null themselves and report the missing id.
     */
    public static View findRequiredView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(int id, View rootView) {
        return (T) findChildViewById(id, rootView);
    }

    /** The owner's coroutine scope (lifecycle-runtime-ktx's lifecycleScope), cancelled when it is destroyed. */
    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
