/*
 * Writes every data channel event to the log under the PCRTCClient tag: size and state changes
 * show the channel's label and state. Text messages are decoded as UTF-8 before logging, and
 * binary ones are noted without reading their bytes.
 */
package unnamed;

import android.util.Log;

import org.webrtc.DataChannel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Watches a call's data channel that the remote side opened: logs its buffered amount, its state
 * and each text message it receives.
 */
public final class ChannelObserver implements DataChannel.Observer {
    public final DataChannel channel;

    public ChannelObserver(DataChannel channel) {
        this.channel = channel;
    }

    @Override
    public final void onBufferedAmountChange(long previousAmount) {
        // The previous amount passed in is not logged; the line shows only the channel's current
        // state.
        Log.d("PCRTCClient", "Data channel buffered amount changed: " + this.channel.label() + ": " + this.channel.state());
    }

    @Override
    public final void onStateChange() {
        Log.d("PCRTCClient", "Data channel state changed: " + this.channel.label() + ": " + this.channel.state());
    }

    @Override
    public final void onMessage(DataChannel.Buffer buffer) {
        if (buffer.binary) {
            Log.d("PCRTCClient", "Received binary msg over " + this.channel);
            return;
        }
        ByteBuffer data = buffer.data;
        // The array is sized from the buffer's capacity.
        byte[] bytes = new byte[data.capacity()];
        // get fills the whole array from the buffer's current position and advances that position.
        data.get(bytes);
        Log.d("PCRTCClient", "Got msg: " + new String(bytes, StandardCharsets.UTF_8) + " over " + this.channel);
    }
}
