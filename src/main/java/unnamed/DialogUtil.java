package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import emotion.onekm.R;
import uk.me.lewisdeane.ldialogs.BaseDialog;
import uk.me.lewisdeane.ldialogs.CustomListDialog;

/**
 * The app's dialogs for the screens' menus: a list of choices, as the chat screen's own menu shows
 * it (CustomListDialog, items centred).
 */
public final class DialogUtil {
    private DialogUtil() {
    }

    /**
     * Shows items under title (none when null); picking one closes the dialog and hands its index to
     * listener as which.
     */
    public static CustomListDialog showListDialog(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        CustomListDialog.Builder builder = new CustomListDialog.Builder(context, title, items);
        builder.titleAlignment(BaseDialog.Alignment.CENTER);
        builder.itemAlignment(BaseDialog.Alignment.CENTER);
        CustomListDialog dialog = builder.build();
        dialog.setListClickListener((index, values, value) -> listener.onClick(dialog, index));
        dialog.show();
        return dialog;
    }

    /**
     * The dialog that the comment screens show when a send finds no network: the connection error,
     * closed with OK. The caller shows it.
     */
    public static AlertDialog createConnectionDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.alert_1km_notification_title)
                .setMessage(R.string.common_error_connection)
                .setPositiveButton(R.string.common_ok, null)
                .create();
    }
}
