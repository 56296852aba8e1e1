/*
 * Shared spring presets built once at class load. Each AppHandlers.springOf call passes 0.9 (LOW)
 * or 1.0 (NO_BOUNCE), then the number in the preset's name, then null and 4.
 */
package unnamed;

public final class SpringSpecs {
    public static final SpringSpecs INSTANCE = new SpringSpecs();

    public static final SpringConfig SPRING_LOW_700, SPRING_LOW_1400, SPRING_LOW_300, SPRING_NO_BOUNCE_1600, SPRING_NO_BOUNCE_3800, SPRING_NO_BOUNCE_800;

    static {
        SPRING_LOW_700 = AppHandlers.springOf(0.9F, 700.0F, null, 4);
        SPRING_LOW_1400 = AppHandlers.springOf(0.9F, 1400.0F, null, 4);
        SPRING_LOW_300 = AppHandlers.springOf(0.9F, 300.0F, null, 4);
        SPRING_NO_BOUNCE_1600 = AppHandlers.springOf(1.0F, 1600.0F, null, 4);
        SPRING_NO_BOUNCE_3800 = AppHandlers.springOf(1.0F, 3800.0F, null, 4);
        SPRING_NO_BOUNCE_800 = AppHandlers.springOf(1.0F, 800.0F, null, 4);
    }
}
