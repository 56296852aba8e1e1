package unnamed;

/**
 * Reads the reply to an alarm confirmation (AlarmCenterActivity.confirmAlarm): parse tells whether
 * the reply is an error, which showErrorAlert then shows.
 */
public final class ConfirmResultHolder extends ErrorAlertable {
    public ConfirmResultHolder(Object callback) {
        super(callback);
    }
}
