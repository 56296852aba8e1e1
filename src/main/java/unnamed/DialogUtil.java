package unnamed;

import android.content.Context;
import android.content.DialogInterface;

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
}
