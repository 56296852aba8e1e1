package unnamed;

import android.content.Context;

import org.webrtc.PeerConnectionFactory;

/**
 * Initializes WebRTC's peer connection factory with the given field trials (enabling the internal
 * tracer), on the executor that WebRtcClient runs its work on.
 */
public final class FieldTrialInitializer implements Runnable {
    public final String fieldTrials;
    public final Context context;

    public FieldTrialInitializer(String fieldTrials, Context context) {
        this.fieldTrials = fieldTrials;
        this.context = context;
    }

    @Override
    public final void run() {
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context)
                .setFieldTrials(fieldTrials)
                .setEnableInternalTracer(true)
                .createInitializationOptions());
    }
}
