package unnamed;

/**
 * RangeSeekBar's listener: receives the selected minimum and maximum.
 */
public interface ValueCallback {
    void onValuesChanged(Number from, Number to);
}
