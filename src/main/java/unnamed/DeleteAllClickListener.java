package unnamed;

import android.view.View;

/**
 * The OK of the attendance notice (MultiModeDialog): closes it.
 */
public final class DeleteAllClickListener implements View.OnClickListener {
    public final MultiModeDialog dialog;
    public final byte kind;

    public DeleteAllClickListener(MultiModeDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
