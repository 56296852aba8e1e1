/*
 * Unchecked exception that carries a message and, optionally, the cause behind it.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {
   public AppRuntimeException(String message) {
      super(message);
   }

   public AppRuntimeException(String message, Throwable cause) {
      super(message, cause);
   }
}
