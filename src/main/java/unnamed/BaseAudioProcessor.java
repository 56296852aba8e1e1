/*
 * Base for audio processing stages that tracks an input format, an output format, an output buffer
 * handed to the caller and an end-of-input flag. configure stores the input format and asks the
 * onConfigure hook for the output format, and a NOT_SET result marks the stage inactive.
 * replaceOutputBuffer lends the reusable buffer as pending output, and getOutput hands it over
 * once. flush and reset clear this state before calling their own hooks, and reset also drops the
 * buffer and every format.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessingStage {
    public AudioFormat2 inputAudioFormat;
    public boolean inputEnded;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public AudioFormat2 outputAudioFormat;
    public AudioFormat2 pendingInputAudioFormat;
    public AudioFormat2 pendingOutputAudioFormat;

    public BaseAudioProcessor() {
        ByteBuffer byteBuffer = AudioProcessingStage.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.outputBuffer = byteBuffer;
        AudioFormat2 audioFormat = AudioFormat2.NOT_SET;
        this.inputAudioFormat = audioFormat;
        this.outputAudioFormat = audioFormat;
        this.pendingInputAudioFormat = audioFormat;
        this.pendingOutputAudioFormat = audioFormat;
    }

    /**
     * Reuses the buffer when its capacity is at least i bytes, clearing it, and otherwise
     * allocates a new direct buffer in native byte order. Either way it becomes the pending
     * output, so the caller fills it before the next getOutput.
     */
    public final ByteBuffer replaceOutputBuffer(int i) {
        if (this.buffer.capacity() < i) {
            this.buffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
        } else {
            this.buffer.clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public AudioFormat2 onConfigure(AudioFormat2 audioFormat) throws UnsupportedFormatException {
        int encoding = audioFormat.encoding;
        // Three encodings are accepted and any other throws. An accepted encoding other than 4
        // maps to the same sample rate and channel count with encoding 4, while 4 itself yields
        // NOT_SET, which leaves the stage inactive.
        if (encoding != 536870912 && encoding != 805306368 && encoding != 4) {
            throw new UnsupportedFormatException(audioFormat);
        }
        if (encoding != 4) {
            return new AudioFormat2(audioFormat.sampleRate, audioFormat.channelCount, 4);
        }
        return AudioFormat2.NOT_SET;
    }

    public void onReset() {
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public final void flush() {
        this.outputBuffer = AudioProcessingStage.EMPTY_BUFFER;
        this.inputEnded = false;
        // Pending formats fall back to the last configured input and output formats.
        this.pendingInputAudioFormat = this.inputAudioFormat;
        this.pendingOutputAudioFormat = this.outputAudioFormat;
        onFlush();
    }

    @Override
    public final AudioFormat2 configure(AudioFormat2 audioFormat) throws UnsupportedFormatException {
        this.inputAudioFormat = audioFormat;
        AudioFormat2 onConfigure = onConfigure(audioFormat);
        this.outputAudioFormat = onConfigure;
        return isActive() ? onConfigure : AudioFormat2.NOT_SET;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        this.outputBuffer = AudioProcessingStage.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public boolean isActive() {
        return this.outputAudioFormat != AudioFormat2.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        // A stage counts as ended only after end of input is queued and getOutput has taken the
        // last output, because getOutput swaps in EMPTY_BUFFER.
        return this.inputEnded && this.outputBuffer == AudioProcessingStage.EMPTY_BUFFER;
    }

    @Override
    public final void reset() {
        flush();
        this.buffer = AudioProcessingStage.EMPTY_BUFFER;
        AudioFormat2 audioFormat = AudioFormat2.NOT_SET;
        this.inputAudioFormat = audioFormat;
        this.outputAudioFormat = audioFormat;
        this.pendingInputAudioFormat = audioFormat;
        this.pendingOutputAudioFormat = audioFormat;
        onReset();
    }
}
