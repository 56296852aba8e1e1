package unnamed;

import emotion.onekm.model.global.DialogInfo;

/**
 * A warning from the server during e-mail verification, shown as a dialog; info may be null.
 */
public final class WarningDialogEvent implements VerifyEvent {
    public final DialogInfo info;

    public WarningDialogEvent(DialogInfo info) {
        this.info = info;
    }
}
