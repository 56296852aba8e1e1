/*
 * Three frame-rate modes, with ordinals 0 to 2 in the order declared.
 */
package unnamed;

public enum FrameRateMode {

    LOW_POWER,

    HIGH_SPEED,

    INTERACTIVE;
}
