package unnamed;

/**
 * Loading this class also initializes ContextDefaults through the static block.
 */
public final class EmptyHolder {
   public static final EmptyHolder INSTANCE = new EmptyHolder();

   static {
      // Reading the field makes ContextDefaults initialize along with this class
      Object context = ContextDefaults.emptyContext;
   }
}
