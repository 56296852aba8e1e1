/*
 * Receives the drag direction CustomViewPager reports when a touch ends.
 */
package emotion.onekm.ui.widget;

public interface CustomViewPagerCallback {
    void onLeft();
    void onRight();
}
