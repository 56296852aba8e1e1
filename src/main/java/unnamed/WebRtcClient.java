/*
 * Builds and runs one WebRTC peer connection for a call. The constructor queues field-trial setup
 * on a single-thread executor; initMediaConstraints must then set the capture format and
 * constraints before createPeerConnection builds the connection with a data channel, local camera
 * and audio tracks, and remote video sinks. Whether video is used at all depends on hasCamera,
 * meaning whether cameraCapturer has been set. Remote ICE candidates wait in queuedCandidates
 * until addRemoteCandidates flushes them once. preferCodec and joinWithSeparator rewrite SDP text
 * so a chosen codec's payload types come first, and reportError logs failures and queues an error
 * action on the executor.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import emotion.onekm.ui.facetalk.FaceTalkActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public final class WebRtcClient {
    /**
     * Stream id shared by the local video and audio tracks when they are added to the connection.
     */
    private static final String LOCAL_MEDIA_STREAM_ID = "ARDAMS";
    public boolean negotiating;
    public boolean sdpSet;
    public final boolean useDataChannel;
    public SessionDescription localDescription;
    public final ResultDispatcher callbacks;
    public CameraVideoCapturer cameraCapturer;
    public AudioSource audioSource;
    public final boolean audioEnabled;
    public VideoSink localRenderer;
    /**
     * Remote candidates held until addRemoteCandidates runs; createPeerConnection sets a fresh
     * list and the flush leaves it null.
     */
    public ArrayList queuedCandidates;
    public VideoTrack localVideoTrack;
    public VideoTrack remoteVideoTrack;
    public AudioTrack localAudioTrack;
    public final Context appContext;
    public ArrayList iceServers;
    public PeerConnectionFactory peerConnectionFactory;
    public SurfaceTextureHelper surfaceTextureHelper;
    /**
     * When set, createPeerConnection refuses to build a connection.
     */
    public boolean closed;
    /**
     * One worker thread, so field-trial setup and error actions run in submission order, off the
     * caller's thread.
     */
    public final ExecutorService executor;
    public PeerConnection peerConnection;
    /**
     * videoFps, videoHeight and videoWidth stay 0 unless initMediaConstraints finds a camera.
     */
    public byte videoFps;
    public DataChannel dataChannel;
    public final EglBase eglBase;
    public MediaConstraints sdpConstraints;
    /**
     * Sinks added to the remote video track in createPeerConnection; with a camera this list is
     * iterated without a null check, so it must be set first.
     */
    public ArrayList remoteRenderers;
    public boolean cameraStarted;
    public short videoHeight;
    public short videoWidth;
    public final FaceTalkActivity activity;
    public final boolean videoEnabled;
    public boolean errorReported;
    public MediaConstraints audioConstraints;
    public VideoSource videoSource;
    public final PeerConnectionObserver pcObserver;
    public final SdpObserverHolder sdpObserver;
    public final Timer statsTimer;

    public WebRtcClient(Context context, EglBase eglBase, ResultDispatcher callbacks, FaceTalkActivity faceTalkActivity) {

        pcObserver = new PeerConnectionObserver(this);
        sdpObserver = new SdpObserverHolder(this);
        statsTimer = new Timer();
        // Both flags are fixed to true here; createPeerConnection applies them to the local and
        // remote tracks.
        videoEnabled = true;
        audioEnabled = true;
        errorReported = false;
        executor = Executors.newSingleThreadExecutor();

        this.eglBase = eglBase;
        this.appContext = context;
        this.activity = faceTalkActivity;
        this.callbacks = callbacks;
        Object dataChannelParameters = callbacks.dataChannelParameters;
        this.useDataChannel = true;
        errorReported = false;

        Log.d("", "Preferred video codec: VP8");
        // The trial string goes with the context to FieldTrialInitializer, which runs on the
        // executor, not on the calling thread.
        String fieldTrials = "".concat("WebRTC-IntelVP8/Enabled/");

        // execute may throw RejectedExecutionException; it is printed so that construction still
        // completes.
        try {
            executor.execute(new FieldTrialInitializer(fieldTrials, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Casts each item to CharSequence and puts separator between items, plus once at the end when
     * asked; [a, b] with "," and true gives "a,b,", and an empty list gives "" with no separator.
     */
    public static String joinWithSeparator(String separator, List list, boolean trailingaSeparator) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            StringBuilder stringBuilder = new StringBuilder((CharSequence) it.next());
            while (it.hasNext()) {
                stringBuilder.append(separator).append((CharSequence) it.next());
            }
            if (trailingaSeparator) {
                stringBuilder.append(separator);
            }
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    // Moves the payload types of the given codec to the front of the matching m-line
    public static String preferCodec(String sdp, String codec, boolean isAudio) {
        String[] lines = sdp.split("\r\n");
        int mLineIndex = -1;
        String mLineCodecs = null;
        int i = 0;
        // Holds the m-line prefix searched for; only the first m-line of that kind is rewritten.
        String lastLine = isAudio ? "m=audio " : "m=video ";
        while (true) {
            if (i >= lines.length) {
                break;
            }
            if (lines[i].startsWith(lastLine)) {
                mLineIndex = i;
                break;
            }
            i++;
        }
        if (mLineIndex == -1) {
            Log.w("", "No mediaDescription line, so can't prefer ".concat(codec));
            return sdp;
        }
        ArrayList preferredPayloadTypes = new ArrayList();
        // Matches lines such as a=rtpmap:96 VP8/90000 and captures 96; rtpmap lines of every media
        // section are scanned, not just the chosen one.
        Pattern compile = Pattern.compile("^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$");
        for (String sdpLine : lines) {
            Matcher matcher = compile.matcher(sdpLine);
            if (matcher.matches()) {
                preferredPayloadTypes.add(matcher.group(1));
            }
        }
        if (preferredPayloadTypes.isEmpty()) {
            Log.w("", "No payload types with name ".concat(codec));
            return sdp;
        }
        String line = lines[mLineIndex];
        List<String> asList = Arrays.asList(line.split(" "));
        // An m-line needs media, port and protocol plus at least one payload type, so three or
        // fewer parts is logged and the SDP is returned unchanged.
        if (asList.size() <= 3) {
            Log.e("", "Wrong SDP media description format: ".concat(line));
        } else {
            // Example: m=video 9 UDP/TLS/RTP/SAVPF 96 97 98 with preferred [98] becomes m=video 9
            // UDP/TLS/RTP/SAVPF 98 96 97.
            List<String> header = asList.subList(0, 3);
            List<String> payloadTypes = asList.subList(3, asList.size());
            ArrayList unpreferredPayloadTypes = new ArrayList(payloadTypes);
            unpreferredPayloadTypes.removeAll(preferredPayloadTypes);
            ArrayList newLineParts = new ArrayList();
            newLineParts.addAll(header);
            newLineParts.addAll(preferredPayloadTypes);
            newLineParts.addAll(unpreferredPayloadTypes);
            mLineCodecs = joinWithSeparator(" ", newLineParts, false);
        }
        if (mLineCodecs != null) {
            Log.d("", "Change media description from: " + lines[mLineIndex] + "" + mLineCodecs);
            lines[mLineIndex] = mLineCodecs;
            // split drops the trailing empty piece, so the trailing separator restores the final
            // CRLF that ends an SDP.
            return joinWithSeparator("\r\n", Arrays.asList(lines), true);
        }
        return sdp;
    }

    public final void initMediaConstraints() {
        // Sets 1280x720 at 30 fps only with a camera; OfferToReceiveAudio is always true, and
        // OfferToReceiveVideo follows hasCamera.
        if (hasCamera()) {
            callbacks.getClass();
            this.videoWidth = 1280;
            this.videoHeight = 720;
            this.videoFps = 30;
            Logging.d("", "Capturing format: " + this.videoWidth + "" + this.videoHeight + "@" + videoFps);
        }
        this.audioConstraints = new MediaConstraints();
        this.callbacks.getClass();
        MediaConstraints mediaConstraints = new MediaConstraints();
        this.sdpConstraints = mediaConstraints;
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        this.sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", Boolean.toString(hasCamera())));
    }

    public final void createPeerConnection() {
        // Without a factory, or after close, nothing is built and only an error is logged.
        if (this.peerConnectionFactory == null || this.closed) {
            Log.e("", "Peerconnection factory is not created");
            return;
        }

        Log.d("", "Create peer connection.");
        // A fresh list lets remote candidates queue until addRemoteCandidates runs.
        this.queuedCandidates = new ArrayList();
        // Enables TCP candidates, bundles all media on one transport with RTCP muxed, gathers ICE
        // continually, uses ECDSA certificates and Unified Plan SDP.
        PeerConnection.RTCConfiguration rTCConfiguration = new PeerConnection.RTCConfiguration(iceServers);
        rTCConfiguration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED;
        rTCConfiguration.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        rTCConfiguration.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        rTCConfiguration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        rTCConfiguration.keyType = PeerConnection.KeyType.ECDSA;
        rTCConfiguration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        PeerConnection createPeerConnection = peerConnectionFactory.createPeerConnection(rTCConfiguration, pcObserver);
        this.peerConnection = createPeerConnection;
        // A null connection from the factory stops setup here with no error reported.
        if (createPeerConnection == null) {
            return;
        }
        boolean useChannel = this.useDataChannel;
        ResultDispatcher callbacks = this.callbacks;
        if (useChannel) {
            // The channel is ordered and negotiated in-band (negotiated false, id -1); -1 for both
            // retransmit limits leaves them unset.
            DataChannel.Init init = new DataChannel.Init();
            Object dataChannelParameters = callbacks.dataChannelParameters;
            init.ordered = true;
            init.negotiated = false;
            init.maxRetransmits = -1;
            init.maxRetransmitTimeMs = -1;
            init.id = -1;
            init.protocol = "";
            this.dataChannel = this.peerConnection.createDataChannel("vcall data", init);
        }
        this.negotiating = false;
        Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO);
        List<String> singletonList = Collections.singletonList(LOCAL_MEDIA_STREAM_ID);
        if (hasCamera()) {
            PeerConnection peerConnection = this.peerConnection;
            VideoCapturer capturer = this.cameraCapturer;
            // Order matters: the helper and video source must exist before initialize, and
            // initialize must come before startCapture with the format set in
            // initMediaConstraints.
            this.surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", this.eglBase.getEglBaseContext());
            VideoSource videoSource = peerConnectionFactory.createVideoSource(capturer.isScreencast());
            this.videoSource = videoSource;
            capturer.initialize(this.surfaceTextureHelper, this.appContext, videoSource.getCapturerObserver());
            capturer.startCapture(this.videoWidth, this.videoHeight, this.videoFps);
            VideoTrack createVideoTrack = peerConnectionFactory.createVideoTrack("", this.videoSource);
            this.localVideoTrack = createVideoTrack;
            createVideoTrack.setEnabled(videoEnabled);
            this.localVideoTrack.addSink(this.localRenderer);
            peerConnection.addTrack(this.localVideoTrack, singletonList);

            // The remote video track is the first video track found among the receivers
            VideoTrack videoTrack = null;
            Iterator<RtpTransceiver> it = this.peerConnection.getTransceivers().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // Under Unified Plan, the addTrack above created a video transceiver, whose
                // receiver's track is picked up here.
                MediaStreamTrack track = it.next().getReceiver().track();
                if (track instanceof VideoTrack) {
                    videoTrack = (VideoTrack) track;
                    break;
                }
            }
            this.remoteVideoTrack = videoTrack;
            videoTrack.setEnabled(videoEnabled);
            Iterator it2 = this.remoteRenderers.iterator();
            while (it2.hasNext()) {
                this.remoteVideoTrack.addSink((VideoSink) it2.next());
            }
        }
        PeerConnection peerConnection2 = this.peerConnection;
        // Audio is set up with or without a camera, using audioConstraints from
        // initMediaConstraints.
        AudioSource createAudioSource = peerConnectionFactory.createAudioSource(this.audioConstraints);
        this.audioSource = createAudioSource;
        this.localAudioTrack = peerConnectionFactory.createAudioTrack("", createAudioSource);
        this.localAudioTrack.setEnabled(audioEnabled);
        peerConnection2.addTrack(this.localAudioTrack, singletonList);
        if (hasCamera()) {
            // This loop only logs the video sender; none is kept.
            for (RtpSender rtpSender : this.peerConnection.getSenders()) {
                if (rtpSender.track() != null && rtpSender.track().kind().equals(MediaStreamTrack.VIDEO_TRACK_KIND)) {
                    Log.d("", "Found video sender.");
                }
            }
        }
        callbacks.getClass();
        Log.d("", "Peer connection created.");
    }

    public final void addRemoteCandidates() {
        // Adds every queued candidate, then nulls the list so a second call does nothing;
        // peerConnection must exist when candidates are queued.
        if (this.queuedCandidates != null) {
            Log.d("", "Add " + this.queuedCandidates.size() + " remote candidates");
            Iterator it = this.queuedCandidates.iterator();
            while (it.hasNext()) {
                this.peerConnection.addIceCandidate((IceCandidate) it.next());
            }
            this.queuedCandidates = null;
        }
    }

    public final boolean hasCamera() {
        this.callbacks.getClass();
        // This check decides video capture, the OfferToReceiveVideo value and the video sender
        // log.
        return this.cameraCapturer != null;
    }

    public final void reportError(String message) {
        // The message is always logged; the error action is queued only while errorReported is
        // false, and a rejected submission is printed rather than thrown.
        BitMixer.logJoined("Peerconnection error: ", message, "");
        try {
            if (this.errorReported) {
                return;
            }
            this.executor.execute(new ActionRunnable(this, message, (byte) 24));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
