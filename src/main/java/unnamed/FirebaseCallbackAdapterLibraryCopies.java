/*
 * Adapts one object to many callback interfaces from Play services tasks, Firebase components and
 * AndroidX, and each method does one fixed piece of work on what it is handed. The kind byte is
 * the only instance field: create and both then methods switch on it, and the other methods ignore
 * it. The constructor fixes kind at 28, so those switches take their default branches. fromBundle
 * is the longest path: it rebuilds a TrackFormat field by field from a Bundle, falling back to
 * TrackFormat.DEFAULT for most fields.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import androidx.activity.result.ActivityResult;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * FirebaseCallbackAdapter's parts that copy library internals (Firebase component registrars,
 * messaging's registration answer, remote config, Crashlytics settings, in-app messaging, a
 * protobuf serializer, ExoPlayer's track format from a bundle) and that nothing in the app
 * constructs or calls. The file stays out of the build (build/excluded.txt), like
 * DispatchRunnableLibraryCopies.java.
 */
public final class FirebaseCallbackAdapterLibraryCopies implements Continuation, OnFailureListener, OnSuccessListener, ValueProducer, SuccessContinuation, ValueTransformer, BundleRestorer, ActivityResultListener, ComponentCreator {
    /**
     * Chooses the branch in create and in both then methods; it is set once, in the constructor.
     */
    public final byte kind;

    public FirebaseCallbackAdapterLibraryCopies(ConstructorTag tag) {
        // The tag only selects this constructor. With kind 28, create returns
        // FirebaseSessionsRegistrar.a, then(Task) parses the messaging response, and then(Object)
        // takes the ConfigSnapshot branch.
        this.kind = 28;
    }

    @Override
    public Object apply(Object obj) {
        // The cast means any argument that is not a ProtoMessage throws ClassCastException.
        return ((ProtoMessage) obj).toByteArray();
    }

    @Override
    public BundleSavable fromBundle(Bundle bundle) {
        // A field missing from the bundle takes this default format's value, except the fields
        // read below with no fallback: initialization data, DRM data, projection data and colour
        // info.
        TrackFormat defaults = TrackFormat.DEFAULT;
        TrackFormatBuilder builder = new TrackFormatBuilder();
        if (bundle != null) {
            // Setting the class loader before the getParcelable calls lets Metadata and
            // DrmInitData be unparcelled from the bundle.
            ClassLoader classLoader = BundleUtils.class.getClassLoader();
            int sdkInt = PlatformInfo.SDK_INT;
            bundle.setClassLoader(classLoader);
        }
        // A string field falls back only when its key is missing or maps to null, so an empty
        // string is kept.
        String id = bundle.getString(TrackFormat.FIELD_ID);
        String defaultId = defaults.id;
        if (id == null) {
            id = defaultId;
        }
        builder.id = id;
        String label = bundle.getString(TrackFormat.FIELD_LABEL);
        String defaultLabel = defaults.label;
        if (label == null) {
            label = defaultLabel;
        }
        builder.label = label;
        String language = bundle.getString(TrackFormat.FIELD_LANGUAGE);
        String defaultLanguage = defaults.language;
        if (language == null) {
            language = defaultLanguage;
        }
        builder.language = language;
        // Numeric fields pass the default as the getter's fallback, so a stored value wins even
        // when it is zero.
        builder.selectionFlags = bundle.getInt(TrackFormat.FIELD_SELECTION_FLAGS, defaults.selectionFlags);
        builder.roleFlags = bundle.getInt(TrackFormat.FIELD_ROLE_FLAGS, defaults.roleFlags);
        builder.averageBitrate = bundle.getInt(TrackFormat.FIELD_AVERAGE_BITRATE, defaults.averageBitrate);
        builder.peakBitrate = bundle.getInt(TrackFormat.FIELD_PEAK_BITRATE, defaults.peakBitrate);
        String codecs = bundle.getString(TrackFormat.FIELD_CODECS);
        String defaultCodecs = defaults.codecs;
        if (codecs == null) {
            codecs = defaultCodecs;
        }
        builder.codecs = codecs;
        Metadata metadata = (Metadata) bundle.getParcelable(TrackFormat.FIELD_METADATA);
        Metadata defaultMetadata = defaults.metadata;
        builder.metadata = metadata == null ? defaultMetadata : metadata;
        String containerMimeType = bundle.getString(TrackFormat.FIELD_CONTAINER_MIME_TYPE);
        String defaultContainerMimeType = defaults.containerMimeType;
        if (containerMimeType == null) {
            containerMimeType = defaultContainerMimeType;
        }
        builder.containerMimeType = containerMimeType;
        String sampleMimeType = bundle.getString(TrackFormat.FIELD_SAMPLE_MIME_TYPE);
        String defaultSampleMimeType = defaults.sampleMimeType;
        builder.sampleMimeType = sampleMimeType == null ? defaultSampleMimeType : sampleMimeType;
        builder.maxInputSize = bundle.getInt(TrackFormat.FIELD_MAX_INPUT_SIZE, defaults.maxInputSize);
        // Each initialization entry is its own byte array under the key plus "_" plus its index in
        // base 36. For example, entries 0 to 11 use the suffixes "0" to "9", then "a" and "b".
        ArrayList initializationData = new ArrayList();
        int index = 0;
        while (true) {
            byte[] byteArray = bundle.getByteArray(TrackFormat.FIELD_INITIALIZATION_DATA + "_" + Integer.toString(index, 36));
            // Reading stops at the first missing index, so a gap drops every later entry; with
            // nothing stored, the list stays empty.
            if (byteArray == null) {
                break;
            }
            initializationData.add(byteArray);
            index++;
        }
        builder.initializationData = initializationData;
        // There is no fallback here, so missing DRM data, like missing projection data, stays
        // null.
        builder.drmInitData = (DrmInitData) bundle.getParcelable(TrackFormat.FIELD_DRM_INIT_DATA);
        builder.subsampleOffsetUs = bundle.getLong(TrackFormat.FIELD_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs);
        builder.width = bundle.getInt(TrackFormat.FIELD_WIDTH, defaults.width);
        builder.height = bundle.getInt(TrackFormat.FIELD_HEIGHT, defaults.height);
        builder.frameRate = bundle.getFloat(TrackFormat.FIELD_FRAME_RATE, defaults.frameRate);
        builder.rotationDegrees = bundle.getInt(TrackFormat.FIELD_ROTATION_DEGREES, defaults.rotationDegrees);
        builder.pixelWidthHeightRatio = bundle.getFloat(TrackFormat.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio);
        builder.projectionData = bundle.getByteArray(TrackFormat.FIELD_PROJECTION_DATA);
        builder.stereoMode = bundle.getInt(TrackFormat.FIELD_STEREO_MODE, defaults.stereoMode);
        Bundle colorInfoBundle = bundle.getBundle(TrackFormat.FIELD_COLOR_INFO);
        // Colour info is a nested bundle restored by TrackColorInfo's own restorer; when it is
        // absent, builder.colorInfo is left untouched.
        if (colorInfoBundle != null) {
            builder.colorInfo = (TrackColorInfo) TrackColorInfo.BUNDLE_RESTORER.fromBundle(colorInfoBundle);
        }
        builder.channelCount = bundle.getInt(TrackFormat.FIELD_CHANNEL_COUNT, defaults.channelCount);
        builder.sampleRate = bundle.getInt(TrackFormat.FIELD_SAMPLE_RATE, defaults.sampleRate);
        builder.pcmEncoding = bundle.getInt(TrackFormat.FIELD_PCM_ENCODING, defaults.pcmEncoding);
        builder.encoderDelay = bundle.getInt(TrackFormat.FIELD_ENCODER_DELAY, defaults.encoderDelay);
        builder.encoderPadding = bundle.getInt(TrackFormat.FIELD_ENCODER_PADDING, defaults.encoderPadding);
        builder.accessibilityChannel = bundle.getInt(TrackFormat.FIELD_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
        builder.tileCountHorizontal = bundle.getInt(TrackFormat.FIELD_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal);
        builder.tileCountVertical = bundle.getInt(TrackFormat.FIELD_TILE_COUNT_VERTICAL, defaults.tileCountVertical);
        builder.cryptoType = bundle.getInt(TrackFormat.FIELD_CRYPTO_TYPE, defaults.cryptoType);
        return new TrackFormat(builder);
    }

    @Override
    public Object get() {
        return ContextChecks.createInstance();
    }

    @Override
    public Object create(DependencyContainer container) {
        // Each case hands the container to a registrar's static factory; any kind other than 9, 10
        // or 14 goes to FirebaseSessionsRegistrar.a.
        switch (this.kind) {
            case 9:
                return FirebaseInstallationsRegistrar.a(container);
            case 10:
                return FirebasePerfRegistrar.a(container);
            case 14:
                return FirebaseSessionsRegistrar.b(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        FullScreenWebViewDisplay.m((ActivityResult) obj);
    }

    @Override
    public void onFailure(Exception exc) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value is cast to String, so a result of any other type throws
        // ClassCastException before anything is logged.
        ViewModelHelper.logInfo("Starting InAppMessaging runtime with Installation ID " + ((String) obj));
    }

    @Override
    public Object then(Task task) throws IOException {
        // Kinds 0 and 1 ignore the task and return fixed numbers, boxed as Integer.
        switch (this.kind) {
            case 0:
                return 403;
            case 1:
                return -1;
            default:
                String token = null;
                // getResult rethrows the task's failure when it is an IOException; the Tasks API
                // wraps any other failure in a runtime exception.
                Bundle response = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (response != null) {
                    // Keys are checked in order: a registration id wins over "unregistered", which
                    // wins over "error". For example, a bundle holding only error "RST" is
                    // reported as INSTANCE_ID_RESET, while error "X" is passed on as "X".
                    String registrationId = response.getString("registration_id");
                    if (registrationId != null) {
                        token = registrationId;
                    } else {
                        String unregistered = response.getString("unregistered");
                        if (unregistered != null) {
                            token = unregistered;
                        } else {
                            String error = response.getString("error");
                            if ("RST".equals(error)) {
                                Id3Options.throwError("INSTANCE_ID_RESET");
                            } else if (error != null) {
                                Id3Options.throwError(error);
                            } else {
                                // A bundle with none of the three keys is logged together with a
                                // stack trace, then reported as SERVICE_NOT_AVAILABLE.
                                Log.w("FirebaseMessaging", "Unexpected response: " + response, new Throwable());
                                Id3Options.throwError("SERVICE_NOT_AVAILABLE");
                            }
                        }
                    }
                } else {
                    Id3Options.throwError("SERVICE_NOT_AVAILABLE");
                }
                // token is null unless "registration_id" or "unregistered" held a value.
                return token;
        }
    }

    @Override
    public Task then(Object obj) {
        switch (this.kind) {
            case 11: {
                RemoteConfigState remoteConfigState = (RemoteConfigState) obj;
                // The argument is only cast, which checks its type; the result is an already
                // completed task holding null.
                return Tasks.forResult(null);
            }
            default: {
                ConfigSnapshot configSnapshot = (ConfigSnapshot) obj;
                return Tasks.forResult(null);
            }
        }
    }

}
