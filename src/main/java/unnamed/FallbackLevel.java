/*
 * Two-level enum whose constants are exposed as a Kotlin EnumEntries list built once from
 * values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FallbackLevel {
   GENERAL,
   FALLBACK;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<FallbackLevel> getEntries() {
      return $ENTRIES;
   }
}
