package emotion.onekm.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * What a user can reach on a phone-sized screen (SCREENS.md): a test taps a view only where it is
 * shown with a size, scrolled into its window as a user would scroll to it; and it can save what a
 * screen shows as a PNG to look at.
 */
public final class OnScreen {

    private OnScreen() {
    }

    /** Fails unless a user could see view and put a finger on it (after scrolling to it). */
    public static void assertReachable(View view) {
        assertNotNull("no such view", view);
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect visible = new Rect();
        assertTrue(name + " is off screen", view.getGlobalVisibleRect(visible) && !visible.isEmpty());
    }

    /** A user's tap that a plain click listener takes. */
    public static void click(View view) {
        assertReachable(view);
        assertTrue(name(view) + " takes no tap", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down and up on view, for views that act on touches (ripples). */
    public static void touch(View view) {
        assertReachable(view);
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Draws the activity's window to target/screens/tests/name.png, to look at. */
    public static File save(Activity activity, String name) throws Exception {
        return save(activity.getWindow().getDecorView(), name);
    }

    public static File save(View root, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/tests", name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return png;
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return view.getClass().getSimpleName();
        }
    }
}
