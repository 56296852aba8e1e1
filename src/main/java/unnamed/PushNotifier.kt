package unnamed

import android.graphics.Bitmap

/**
 * Shows a received chat message as a notification once the push settings allow it (SendNotification,
 * SendVelmeRenNotification): [previewYn] "Y" shows the message itself, with the sender's [bitmap].
 */
interface PushNotifier {
    fun show(previewYn: String?, bitmap: Bitmap?)
}
