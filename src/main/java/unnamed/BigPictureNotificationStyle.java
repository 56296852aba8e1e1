/*
 * Configures a platform Notification.BigPictureStyle on the builder carried by
 * trackSelectorResult, using this object's fields. On API 31 and above the big picture goes in as
 * a resolved icon. Below that it is set only when the icon's type is 1, after being unwrapped to a
 * Bitmap. The large icon, the summary text and two BigPictureApi31 calls follow, in that order.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureNotificationStyle extends NotificationStyle {
    public IconCompat bigPicture;
    public IconCompat largeIcon;
    public boolean showLargeIcon;

    @Override
    public final void apply(TrackSelectorResult trackSelectorResult) {
        Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle((Notification.Builder) trackSelectorResult.builder).setBigContentTitle(this.bigContentTitle);
        IconCompat picture = this.bigPicture;
        if (picture != null) {
            // On API 31+ any icon type is passed through LoginRedirector.resolveIcon with the
            // builder's context, because older platform releases only accept a Bitmap for the big
            // picture.
            if (Build.VERSION.SDK_INT >= 31) {
                Context context = (Context) trackSelectorResult.context;
                BigPictureApi31.setBigPicture(bigPictureStyle, LoginRedirector.resolveIcon(picture, context));
            } else if (picture.getType() == 1) {
                IconCompat pictureIcon = this.bigPicture;
                Bitmap bitmap = null;
                // Unwraps the bitmap by raw type: -1 keeps mObj1 only if it is a Bitmap, 1 casts
                // it, and 5 converts the adaptive bitmap to a legacy one. Any other type reports
                // an illegal state and returns before the large icon and summary are set.
                int iconType = pictureIcon.mType;
                if (iconType == -1) {
                    Object source = pictureIcon.mObj1;
                    if (source instanceof Bitmap) {
                        bitmap = (Bitmap) source;
                    }
                } else if (iconType == 1) {
                    bitmap = (Bitmap) pictureIcon.mObj1;
                } else if (iconType != 5) {
                    TypedDispatcher.throwIllegalState(pictureIcon, "called getBitmap() on ");
                    return;
                } else {
                    bitmap = IconCompat.createLegacyIconFromAdaptiveIcon((Bitmap) pictureIcon.mObj1, true);
                }
                bigPictureStyle = bigPictureStyle.bigPicture(bitmap);
            }
        }
        if (this.showLargeIcon) {
            if (this.largeIcon == null) {
                // The Bitmap cast picks one bigLargeIcon overload; a bare null would be ambiguous
                // with the Icon overload.
                bigPictureStyle.bigLargeIcon((Bitmap) null);
            } else {
                Context context = (Context) trackSelectorResult.context;
                LargeIconApi.setLargeIcon(bigPictureStyle, LoginRedirector.resolveIcon(this.largeIcon, context));
            }
        }
        // The summary is applied only when summaryTextSet is true, so an unset summary leaves the
        // style's default untouched.
        if (this.summaryTextSet) {
            bigPictureStyle.setSummaryText(summaryText);
        }
        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureApi31.setFlag(bigPictureStyle, false);
            BigPictureApi31.setExtra(bigPictureStyle, null);
        }
    }
}
