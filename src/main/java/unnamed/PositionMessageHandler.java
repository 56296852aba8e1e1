package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Receives position messages on its own handler and forwards the decoded position to the
 * {@link PlaybackController} it was created for.
 */
public final class PositionMessageHandler implements Handler.Callback {
    /**
     * The only message code this handler acts on; any other code returns false from handleMessage.
     */
    private static final int MSG_ON_POSITION_DISCONTINUITY = 0;
    public final PlaybackController player;
    public final Handler handler;

    public PositionMessageHandler(PlaybackController player, HandlerRegistry registry) {
        this.player = player;
        // The handler is created with this object as its callback, so messages sent to it come
        // back to handleMessage.
        handler = Util2.createHandler(this);
        registry.register(this, handler);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Returning false leaves messages with other codes unhandled.
        if (msg.what != MSG_ON_POSITION_DISCONTINUITY) return false;
        int apiLevel = Util2.apiLevel;
        // arg1 holds the upper and arg2 the lower 32 bits of the position.
        long positionUs = ((msg.arg1 & 0xFFFFFFFFL) << 32 | (msg.arg2 & 0xFFFFFFFFL));
        // Masking stops sign extension: arg1 = 1 and arg2 = -1 give 0x1_FFFFFFFF (8589934591), not
        // -1.
        onPositionUpdate( positionUs);
        return true;
    }

     public final void onPositionUpdate(long position) {
         // Ignore positions that arrive after this handler was replaced or the codec was released.
         if(this!=player.positionHandler ||
                 player.codec==null) return;

         // Long.MAX_VALUE marks the end of output, so nothing is rendered for it.
         if (position == Long.MAX_VALUE) {
             player.outputStreamEnded= true;
             return;
         }
         try {
             player.advanceTo(position);
             player.updateOutput(player.outputState);
             // Counted only after advanceTo and updateOutput both succeed, because an exception
             // skips the rest of the block.
             player.counters.renderedCount++;
             player.notifyFrameRendered();
             player.onProcessed(position);
         } catch (PlaybackException exception) {
             // Stored on the player rather than thrown out of the handler callback.
             player.pendingException= exception;
         }
     }
}
