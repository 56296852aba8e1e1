/*
 * Receives the channel list parsed by ChannelListJsonHandler, in response order.
 */
package emotion.onekm.model.store;

import java.util.ArrayList;

public interface ChannelListJsonListener {
    void call(ArrayList<ChannelInfo> channelList);
}
