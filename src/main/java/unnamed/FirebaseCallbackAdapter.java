/*
 * Holds a kind byte set at construction, plus static helpers: two typed accessors for platform
 * objects and several methods that build a message and throw it as IllegalArgumentException,
 * RuntimeException or FileNotFoundException. Every throwing helper is declared void but never
 * returns normally.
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
 * One adapter for many callback interfaces. The kind byte picks the behaviour where a method
 * serves more than one case; methods that ignore kind act the same for every instance. The
 * callbacks copy library internals and stand in FirebaseCallbackAdapterLibraryCopies.java; the
 * static helpers that throw the app's errors stay here.
 */
public final class FirebaseCallbackAdapter {
    public final byte kind;

    public FirebaseCallbackAdapter(byte kind) {
        this.kind = kind;
    }

    public static int getFontWeightAdjustment(Configuration configuration) {
        // Configuration.fontWeightAdjustment exists only from Android API level 31, so callers
        // must check the platform version first.
        return configuration.fontWeightAdjustment;
    }

    public static ApplicationExitInfo asApplicationExitInfo(Object obj) {
        // Unchecked cast: a non-ApplicationExitInfo argument throws ClassCastException, while null
        // passes through.
        return (ApplicationExitInfo) obj;
    }

    public static void throwIllegalArgumentWithNumber(int value, String prefix) {
        // For prefix "Bad size: " and value 7 the message is "Bad size: 7".
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentConcat(Object first, Object second) {
        // String concatenation turns null arguments into the text "null" instead of failing.
        String message = "" + first + second;
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwFileNotFound(Object name, String prefix) {
        try {
            // FileNotFoundException is checked, so catching it and rethrowing through sneakyThrow
            // lets it leave a method with no throws clause.
            throw new FileNotFoundException(new StringBuilder(prefix).append(name).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwIllegalArgumentJoined(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwIllegalArgumentWithValue(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown
        // unchanged. Callers infer T as RuntimeException and need not declare it.
        throw (T) thrown;
    }
}
