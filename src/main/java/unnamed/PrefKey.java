/*
 * Lists preference keys, each carrying the string it is stored under in SharedPreferences. Typed
 * values are written through one static SharedPreferences shared by every constant. Until
 * preferences is assigned, every put is silently dropped. After that, each put opens its own
 * editor, writes one value and calls apply.
 */
package unnamed;

import android.content.SharedPreferences;

public enum PrefKey {
  SERVER_TIME_GAP("server_time_gap"),
  TOOL_TIP_EXPIRED_AT("tool_tip_expired_at"),
  TAG_LAST_UPDATED_AT("tag_last_updated_at"),
  TOTAL_VALID_REWARDS("total_valid_rewards"),
  AGREED_UID("agreed_uid"),
  VIDEO_CELLULAR_DIALOG_DISABLED("video_cellular_dialog_disabled");
  
  public final String key;
  public static final PrefKeyCompanion Companion = new PrefKeyCompanion();
  /**
   * The field is volatile so an assignment made on one thread is visible to writers on other
   * threads. Each put reads it once into a local, so a concurrent reassignment cannot swap the
   * instance partway through a write.
   */
  public static volatile SharedPreferences preferences;

  private PrefKey(String cleanType) {
    this.key = cleanType;
  }

  public final void putString(String value) {
    SharedPreferences sharedPreferences = PrefKey.preferences;
    // A missing store makes the write a no-op rather than an exception.
    if (sharedPreferences == null) {
      return;
    }
    SharedPreferences.Editor SharedPreferencesEditor = sharedPreferences.edit();
    SharedPreferencesEditor.putString(this.key, value);
    // apply updates the in-memory values at once and writes to disk in the background, reporting
    // no success or failure to the caller.
    SharedPreferencesEditor.apply();
  }

  public final void putInt(int value) {
    SharedPreferences sharedPreferences = PrefKey.preferences;
    if (sharedPreferences == null) {
      return;
    }
    SharedPreferences.Editor SharedPreferencesEditor = sharedPreferences.edit();
    SharedPreferencesEditor.putInt(this.key, value);
    SharedPreferencesEditor.apply();
  }

  public final void putLong(long value) {
    SharedPreferences sharedPreferences = PrefKey.preferences;
    if (sharedPreferences == null) {
      return;
    }
    SharedPreferences.Editor SharedPreferencesEditor = sharedPreferences.edit();
    SharedPreferencesEditor.putLong(this.key, value);
    SharedPreferencesEditor.apply();
  }

  public final void putBoolean(boolean value) {
    SharedPreferences sharedPreferences = PrefKey.preferences;
    if (sharedPreferences == null) {
      return;
    }
    SharedPreferences.Editor SharedPreferencesEditor = sharedPreferences.edit();
    SharedPreferencesEditor.putBoolean(this.key, value);
    SharedPreferencesEditor.apply();
  }
}
