/*
 * Builds one shared ConfigValue from a ConfigSource when the class loads.
 */
package unnamed;

public abstract class DefaultConfig {
   public static final ConfigValue config;

   static {
      ConfigSource source = new ConfigSource((byte)6);
      config = new ConfigValue(source, (byte)0);
   }
}
