/*
 * Decides whether an audio format is supported. A format always passes unless offload is on in the
 * selection settings, offload is not explicitly disabled in the player config, and the format has
 * a known channel count above two. Such a multichannel format passes in two cases. The first is an
 * AC-3, E-AC-3, E-AC-3 JOC or AC-4 MIME type, either below API 32 or without a secure-decoder DRM
 * session. The second is API 32 or later with a DRM session that is secure, available, enabled and
 * can handle the format for the output attributes.
 */
package unnamed;

import android.os.Build;

public final class AudioCapabilityFilter implements AudioFilter {
    @Override
    public final boolean isSupported(Object format) {

        Format2 format2 = (Format2)format;
        if (this.settings.offloadEnabled) {
            PlayerConfig capabilities = this.capabilities;
            Boolean offloadDisabled = capabilities.offloadDisabled;
            // A null flag counts as not disabled, so an unset config still enters the offload
            // checks.
            if (offloadDisabled == null || !offloadDisabled) {
                int channelCount = format2.channelCount;
                // -1 marks an unknown count, which falls through to true just like mono or stereo;
                // for example 6 channels continues, while 2 returns true at once.
                if (channelCount != -1 && channelCount > 2) {
                    String mimeType = format2.sampleMimeType;
                    boolean dolbyMimeType = false;
                    if (mimeType != null) {
                        switch (mimeType) {
                            case "audio/eac3-joc":
                            case "audio/ac3":
                            case "audio/ac4":
                            case "audio/eac3":
                                dolbyMimeType = true;
                                break;
                            default:
                                break;
                        }
                    }

                    if (dolbyMimeType) {
                        // Below API 32 these MIME types pass whatever the DRM session is.
                        if (Build.VERSION.SDK_INT < 32) {
                            return true;
                        }
                        DrmSession session = capabilities.drmSession;
                        if (session == null || !session.secureDecoder) {
                            return true;
                        }
                    }

                    // Only non-listed types and listed types with a secure-decoder session on API
                    // 32 or later reach this check.
                    if (Build.VERSION.SDK_INT >= 32) {
                        DrmSession session = capabilities.drmSession;
                        if (session != null && session.secureDecoder && session.isAvailable()
                                && capabilities.drmSession.isEnabled()
                                && capabilities.drmSession.canHandle(capabilities.outputAttributes, format2)) {
                            return true;
                        }
                    }

                    // A multichannel format that meets neither case is rejected.
                    return false;
                }
            }
        }

        return true;
    }

    public AudioCapabilityFilter(PlayerConfig capabilities, SelectionParameters settings) {
        this.capabilities = capabilities;
        this.settings = settings;
    }

    public final PlayerConfig capabilities;
    public final SelectionParameters settings;

}
