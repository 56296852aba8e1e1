package unnamed;

import emotion.onekm.model.global.DialogInfo;

/**
 * Email verification event: the server refused the address as invalid
 * (EMAIL_VERIFICATION_INVALID_EMAIL), with the dialog it sent, if any.
 */
public final class InvalidEmail {
    public final DialogInfo dialog;

    public InvalidEmail(DialogInfo dialog) {
        this.dialog = dialog;
    }
}
