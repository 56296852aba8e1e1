/*
 * Supplies device codec information from MediaCodecList through the CodecListSource interface. The
 * codec array is built lazily on the first call to getCodecInfo or getCodecCount, then reused. The
 * feature checks delegate directly to the CodecCapabilities passed in, and isEnabled always
 * reports true.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecInfoProvider implements CodecListSource {
   /**
    * Null until first use. After that, both lazy paths read the same cached array.
    */
   public android.media.MediaCodecInfo[] codecInfos;
   /**
    * Passed to the MediaCodecList constructor: 1 is ALL_CODECS and 0 is REGULAR_CODECS.
    */
   public final int filterFlags;

   @Override
   public android.media.MediaCodecInfo getCodecInfo(int position) {
      if (this.codecInfos == null) {
         this.codecInfos = (new MediaCodecList(this.filterFlags)).getCodecInfos();
      }

      // A position outside 0 to getCodecCount() minus 1 throws ArrayIndexOutOfBoundsException.
      android.media.MediaCodecInfo info = this.codecInfos[position];
      return info;
   }

   @Override
   public boolean supportsFeature(String encodingProfile, String mimeType, android.media.MediaCodecInfo.CodecCapabilities codecInfo) {
      // mimeType plays no part in the result. Only the feature name is checked.
      return codecInfo.isFeatureSupported(encodingProfile);
   }

   @Override
   public boolean requiresFeature(String encodingProfile, android.media.MediaCodecInfo.CodecCapabilities codecInfo) {
      return codecInfo.isFeatureRequired(encodingProfile);
   }

   @Override
   public int getCodecCount() {
      if (this.codecInfos == null) {
         this.codecInfos = (new MediaCodecList(this.filterFlags)).getCodecInfos();
      }

      return this.codecInfos.length;
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   public CodecInfoProvider(boolean alsoIncludeSecure, boolean alsoIncludeTunneling, boolean alsoIncludeHardwareAccelerated) {
      // If any flag is true, ALL_CODECS (1) is chosen. For example, (false, true, false) gives 1
      // and all-false gives 0.
      int flags = alsoIncludeSecure || alsoIncludeTunneling || alsoIncludeHardwareAccelerated ? 1 : 0;
      this.filterFlags = flags;
   }

   public CodecInfoProvider(boolean alsoIncludeSecure, boolean alsoIncludeTunneling) {
      int flags = alsoIncludeSecure || alsoIncludeTunneling ? 1 : 0;
      this.filterFlags = flags;
   }
}
