package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts the help contact message on the clipboard, for the user to paste when asking for help.
 * The other screen helpers are in emotion.onekm.utils.ui.CommonUiControl.
 */
public abstract class ClipboardHelper {

	public static void copy(Context context, String text) {
		ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Without a clipboard service there is nothing to copy to.
		if (clipboardManager != null) {
			clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
		}
	}
}
