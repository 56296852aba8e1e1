package unnamed;

import emotion.onekm.model.global.DialogInfo;

/**
 * A retry notice from the server during e-mail verification, shown as a dialog; info may be null.
 */
public final class RetryDialogEvent implements VerifyEvent {
    public final DialogInfo info;

    public RetryDialogEvent(DialogInfo info) {
        this.info = info;
    }
}
