package unnamed;

import emotion.onekm.model.global.DialogInfo;

/**
 * A cancellation notice from the server during e-mail verification, shown as a dialog; info may be null.
 */
public final class CancelDialogEvent implements VerifyEvent {
    public final DialogInfo info;

    public CancelDialogEvent(DialogInfo info) {
        this.info = info;
    }
}
