/*
 * Holds the properties of one media item as an immutable value, implementing Bundleable with one
 * short key per field and a static CREATOR. The constructor stores its arguments as given, and
 * equals and hashCode cover the same eight fields, so equal holders hash alike. uri, subtitles and
 * extras are dereferenced directly and must be non-null; the other references may be null.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class MediaItemHolder implements Bundleable {
   public final Uri uri;
   public final String mimeType;
   public final DrmConfiguration drmConfig;
   public final UriSource clippingConfig;
   public final List subtitles;
   public final String customCacheKey;
   public final ClockProvider extras;
   public final Object tag;
   public static final String keyUri;
   public static final String keyMimeType;
   public static final String keyDrmConfig;
   public static final String keyClippingConfig;
   public static final String keySubtitles;
   public static final String keyCustomCacheKey;
   public static final String keyTag;
   public static final BundleCreator CREATOR;

   static {
      // Reading the field makes sure Util2 is initialised first.
      int apiLevel = Util2.apiLevel;
      // Radix 36 turns 0 to 6 into the one-character keys "0" to "6", so each of the seven keys is
      // a single character.
      keyUri = Integer.toString(0, 36);
      keyMimeType = Integer.toString(1, 36);
      keyDrmConfig = Integer.toString(2, 36);
      keyClippingConfig = Integer.toString(3, 36);
      keySubtitles = Integer.toString(4, 36);
      keyCustomCacheKey = Integer.toString(5, 36);
      keyTag = Integer.toString(6, 36);
      CREATOR = new BundleCreator((byte) 1);
   }

   public MediaItemHolder(Uri uri, String mimeType, DrmConfiguration drmConfig, UriSource clippingConfig, List subtitles, String customCacheKey, ClockProvider extras, Object tag) {
      this.uri = uri;
      this.mimeType = mimeType;
      this.drmConfig = drmConfig;
      this.clippingConfig = clippingConfig;
      this.subtitles = subtitles;
      this.customCacheKey = customCacheKey;
      this.extras = extras;
      ListBuilder builder = ClockProvider.builder();

      // Each element of extras is read as a SubtitleInput and copied field by field into a
      // SubtitleItem; an extras of size zero leaves the built list empty.
      for(int i = 0; i < extras.size(); ++i) {
         SubtitleInput input = (SubtitleInput)extras.get(i);
         SubtitleInputBuilder inputBuilder = new SubtitleInputBuilder();
         inputBuilder.uri = input.uri;
         inputBuilder.label = input.mimeType;
         inputBuilder.mimeType = input.language;
         inputBuilder.language = input.selectionFlags;
         inputBuilder.roleFlags = input.roleFlags;
         inputBuilder.div = input.label;
         inputBuilder.id = input.id;
         builder.add(new SubtitleItem(inputBuilder));
      }

      builder.build();
      this.tag = tag;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MediaItemHolder)) {
         return false;
      } else {
         MediaItemHolder holder = (MediaItemHolder)other;
         // uri, subtitles and extras are compared with plain equals, while the nullable fields go
         // through Util2.areEqual.
         return this.uri.equals(holder.uri) && Util2.areEqual(this.mimeType, holder.mimeType) && Util2.areEqual(this.drmConfig, holder.drmConfig) && Util2.areEqual(this.clippingConfig, holder.clippingConfig) && this.subtitles.equals(holder.subtitles) && Util2.areEqual(this.customCacheKey, holder.customCacheKey) && this.extras.equals(holder.extras) && Util2.areEqual(this.tag, holder.tag);
      }
   }

   @Override
   public final int hashCode() {
      int uriHash = this.uri.hashCode();
      String mimeType = this.mimeType;
      int mimeTypeHash;
      if (mimeType == null) {
         mimeTypeHash = 0;
      } else {
         mimeTypeHash = mimeType.hashCode();
      }

      DrmConfiguration drmConfig = this.drmConfig;
      int drmHash;
      if (drmConfig == null) {
         drmHash = 0;
      } else {
         drmHash = drmConfig.hashCode();
      }

      UriSource clippingConfig = this.clippingConfig;
      int clippingHash;
      if (clippingConfig == null) {
         clippingHash = 0;
      } else {
         clippingHash = clippingConfig.hashCode();
      }

      String customCacheKey = this.customCacheKey;
      int cacheKeyHash;
      if (customCacheKey == null) {
         cacheKeyHash = 0;
      } else {
         cacheKeyHash = customCacheKey.hashCode();
      }

      Object tag = this.tag;
      int tagHash;
      if (tag == null) {
         tagHash = 0;
      } else {
         tagHash = tag.hashCode();
      }

      // This is a 31-multiplier chain in which a null field counts as 0. Because tag is added last
      // without a multiplier, changing only tag from null to a value whose hash is 5 raises the
      // result by exactly 5.
      return (((((((uriHash * 31 + mimeTypeHash) * 31 + drmHash) * 31 + clippingHash) * 31 + this.subtitles.hashCode()) * 31 + cacheKeyHash) * 31 + this.extras.hashCode()) * 31) + tagHash;
   }
}
