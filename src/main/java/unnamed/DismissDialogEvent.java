package unnamed;

import emotion.onekm.model.global.DialogInfo;

/**
 * A server notice during e-mail verification: the screen restarts its code timer and shows it as a dialog; info may be null.
 */
public final class DismissDialogEvent implements VerifyEvent {
    public final DialogInfo info;

    public DismissDialogEvent(DialogInfo info) {
        this.info = info;
    }
}
