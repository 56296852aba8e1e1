/*
 * Immutable value for a run of positions from start to end with a right-to-left flag, compared,
 * hashed and printed by all three fields.
 */
package unnamed;

public final class BidiRun {
   public final int start;
   public final int end;
   public final boolean isRtl;

   @Override
   public final String toString() {
      int start = this.start;
      int end = this.end;
      boolean isRtl = this.isRtl;
      StringBuilder builder = new StringBuilder();
      builder.append("BidiRun(start=");
      builder.append(start);
      builder.append(", end=");
      builder.append(end);
      builder.append(", isRtl=");
      builder.append(isRtl);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Same instance returns true at once; otherwise the other object must be a BidiRun matching
    * start, end and direction.
    */
   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (this != other) {
         if (!(other instanceof BidiRun)) {
            return false;
         }

         BidiRun run = (BidiRun)other;
         if (this.start != run.start) {
            return false;
         }

         if (this.end != run.end) {
            return false;
         }

         boolean rtl = this.isRtl;
         equal = run.isRtl;
         if (rtl != equal) {
            return false;
         }
      }

      equal = true;
      return equal;
   }

   /**
    * Combines fields as ((start*31)+end)*31+hash(isRtl), with int overflow wrapping; e.g. start 2,
    * end 5, isRtl false gives (62+5)*31+1237 = 3314.
    */
   @Override
   public final int hashCode() {
      int hash = Integer.hashCode(this.start);
      byte multiplier = 31;
      hash *= multiplier;
      int endHash = Integer.hashCode(this.end);
      hash += endHash;
      hash *= multiplier;
      return hash + Boolean.hashCode(this.isRtl);
   }

   public BidiRun(int start, int end, boolean isRtl) {
      this.start = start;
      this.end = end;
      this.isRtl = isRtl;
   }
}
