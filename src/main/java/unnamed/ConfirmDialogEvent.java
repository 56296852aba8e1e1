package unnamed;

import emotion.onekm.model.global.DialogInfo;

/**
 * A confirmation from the server during e-mail verification, shown as a dialog; info may be null.
 */
public final class ConfirmDialogEvent implements VerifyEvent {
    public final DialogInfo info;

    public ConfirmDialogEvent(DialogInfo info) {
        this.info = info;
    }
}
