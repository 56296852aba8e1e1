package unnamed;

import emotion.onekm.model.global.DialogInfo;

/**
 * Information from the server during e-mail verification, shown as a dialog; info may be null.
 */
public final class InfoDialogEvent implements VerifyEvent {
    public final DialogInfo info;

    public InfoDialogEvent(DialogInfo info) {
        this.info = info;
    }
}
