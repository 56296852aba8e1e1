/*
 * Checked exception that pairs a failure, given either as a wrapped audio processing cause or as a
 * message, with the FormatInfo it concerns.
 */
package unnamed;

public final class ProcessingException extends Exception {
   public final FormatInfo details;

   public ProcessingException(AudioProcessingException cause, FormatInfo details) {
      super(cause);
      this.details = details;
   }

   public ProcessingException(String message, FormatInfo details) {
      super(message);
      this.details = details;
   }
}
