package unnamed;

import java.util.TimerTask;

/**
 * The call screen's repeating statistics poll: each tick asks the WebRtcClient (the client field)
 * for peer connection statistics, on the client's executor and only while the client is open.
 */
public final class StatsTask extends TimerTask {
    public final Object client;
    public final byte kind;

    public StatsTask(Object client, byte kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WebRtcClient webRtcClient = (WebRtcClient) this.client;
        if (webRtcClient.errorReported) {
            return;
        }
        try {
            webRtcClient.executor.execute(new MultiTaskRunnable(this, (byte) 22));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
