package unnamed;

public class FeatureFlags {
  public static final PropertyKey testTagsAsResourceId = new PropertyKey("TestTagsAsResourceId", false, CombinerLambda.BOOLEAN_PICK);

  public static final PropertyKey accessibilityClassName = new PropertyKey("AccessibilityClassName", true, CombinerLambda.STRING_PICK_ALT);

  /** The flag ModeHelper's kind 25 reads (off unless set); FeatureFlagSupplier makes the instance it hands out. */
  public static final FlagValue FLAG = new FlagValue("feature_flag", false);
}
