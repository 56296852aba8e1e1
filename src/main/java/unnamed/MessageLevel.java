/*
 * Log severity levels V through E, each carrying a numeric level from 0 to 4 in declaration order
 * and a bracketed symbol string.
 */
package unnamed;

public enum MessageLevel {
   V(0, "[\ud83d\udcac]"),
   D(1, "[\u2139\ufe0f]"),
   I(2, "[\ud83d\udd2c]"),
   W(3, "[\u26a0\ufe0f]"),
   E(4, "[\u203c\ufe0f]");

   private final int level;
   private final String symbol;

   private MessageLevel(int level, String symbol) {
      this.level = level;
      this.symbol = symbol;
   }

   /**
    * Levels rise in declaration order, so E at 4 ranks above V at 0.
    */
   public final int getLevel() {
      return this.level;
   }

   public final String getSymbol() {
      return this.symbol;
   }
}
