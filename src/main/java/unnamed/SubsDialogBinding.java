package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * The views of two dialogs under one name: the chat point option dialog (MultiModeDialog, root a
 * CardView: cancel, confirm and the "don't ask again" option) and the visitor subscription dialog
 * (BuySubsVisitorDialogFragment, which keeps its root itself: the bottom bar, buy button, close
 * icon, original price, privacy and terms links). Each constructor fills its dialog's fields and
 * leaves the other's null; the views are typed by the code that uses them.
 */
public final class SubsDialogBinding {
    public final View root;
    public final byte kind;

    // The chat point option dialog.
    public Object cancelButton;
    public Object confirmButton;
    public Object optionButton;

    // The visitor subscription dialog.
    public Object bottomLayout;
    public Object buyTextview;
    public Object closeImageview;
    public Object originPriceTextview;
    public Object privacyTextview;
    public Object termsTextview;

    public SubsDialogBinding(CardView root, Object cancelButton, Object confirmButton, Object optionButton) {
        this.root = root;
        this.kind = 1;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.optionButton = optionButton;
    }

    public SubsDialogBinding(int kind) {
        this.root = null;
        this.kind = (byte) kind;
    }
}
