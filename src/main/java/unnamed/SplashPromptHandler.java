package unnamed;

/**
 * The splash screen behind its update prompt: SwitchLambda's kind 26 closes it and opens the
 * store page of the new version.
 */
public final class SplashPromptHandler {
    public final Object activity;

    public SplashPromptHandler(Object activity) {
        this.activity = activity;
    }
}
