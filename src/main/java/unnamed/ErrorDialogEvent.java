package unnamed;

import emotion.onekm.model.global.DialogInfo;

/**
 * An error from the server during e-mail verification, shown as a dialog whose OK the screen handles; info may be null.
 */
public final class ErrorDialogEvent implements VerifyEvent {
    public final DialogInfo info;

    public ErrorDialogEvent(DialogInfo info) {
        this.info = info;
    }
}
