/*
 * Decoder failure whose message names the decoder, or shows "null" when no input holder is given.
 */
package unnamed;

import android.media.MediaCodec;

public class MediaCodecDecoderException extends PlaybackException2{
    public MediaCodecDecoderException(IllegalStateException cause, DecoderInputHolder decoderInput) {
        super("Decoder failed: " + (decoderInput == null ? null : decoderInput.name), cause);
        String codecDiagnosticInfoV21;
        // CodecException exists only from SDK 21, so earlier versions and other causes leave
        // diagnosticInfo null.
        if (Util2.sdkInt >= 21 && cause instanceof MediaCodec.CodecException) {
            codecDiagnosticInfoV21 = ((MediaCodec.CodecException)cause).getDiagnosticInfo();
        } else {
            codecDiagnosticInfoV21 = null;
        }
        this.diagnosticInfo = codecDiagnosticInfoV21;
    }

    public final String diagnosticInfo;

}
