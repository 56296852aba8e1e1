package unnamed;

/**
 * Told the date that a date picker dialog was set to; month is 0-based as in DatePicker.
 */
public interface DialogListener {
    void onDateSet(int year, int monthOfYear, int dayOfMonth);
}
