/*
 * Request callback that parses the string reply with the activity's clubSayJsonHandler. When the
 * reply carries a COMMON error, it shows a one-button dialog built from the error's dialog data.
 * Exceptions reported through onException are ignored.
 */
package unnamed;

import emotion.onekm.ui.club.activity.ClubSayReadActivity;

public final class ClubSayReadResponseHandler implements RequestCallback {
    public final ClubSayReadActivity activity;

    public ClubSayReadResponseHandler(ClubSayReadActivity clubSayReadActivity) {
        this.activity = clubSayReadActivity;
    }

    @Override
    public final void onException(int i, Exception exc) {
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        ClubSayReadActivity clubSayReadActivity = this.activity;
        // When parse returns false, nothing at all happens.
        if (clubSayReadActivity.clubSayJsonHandler.parse(str)) {
            try {
                ErrorInfo errorInfo = clubSayReadActivity.clubSayJsonHandler.getErrorInfo();
                // Codes other than COMMON, compared without regard to case, leave the screen as it
                // is.
                if ("COMMON".equalsIgnoreCase(errorInfo.code)) {
                    String title = errorInfo.dialog.title;
                    String message = errorInfo.dialog.message;
                    // Only the first button's text is used, as the positive button.
                    String buttonText = errorInfo.dialog.buttons.get(0).text;
                    // ActivityAction kind 21, with this handler as its target, runs when the
                    // dialog is confirmed.
                    ActivityAction activityAction = new ActivityAction(this, (byte) 21);
                    MessageDialog messageDialog = new MessageDialog(clubSayReadActivity);
                    messageDialog.title = title;
                    messageDialog.message = message;
                    messageDialog.negativeText = null;
                    messageDialog.positiveText = buttonText;
                    messageDialog.onConfirm = activityAction;
                    messageDialog.show();
                    return;
                }
            } catch (NullPointerException e) {
                clubSayReadActivity.finish();
            }
        }
    }
}
