/*
 * Holds unrelated static and instance helpers: adding multipart parts, compare-and-set on a field
 * updater, posting to the main thread, running dispatchRequest with errors rethrown unchecked,
 * index range checks, picking a logger by VM, probing topics support, filtering map keys,
 * memoizing suppliers and building an AES-CMAC. The layout helpers share LayoutObserver.observers,
 * a map keyed by activity hash code, so registerLayoutListener must run before
 * unregisterLayoutListener for the same activity. Failures inside the layout helpers are passed to
 * ExceptionGuard.handleThrowable instead of being thrown. Subclasses supply dispatchRequest, which
 * invokeSafely runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Mac;

import kotlin.jvm.functions.Function1;

import okhttp3.MultipartBody;


/**
 * CoreUtils's members that copy library internals and that nothing in the build calls: Retrofit's
 * part handler and Guava's index checks, an AbstractFuture CAS, a main-thread post, an RxJava safe
 * call, Compose's value and layout-id helpers, mp4parser's logger factory, the Ad Services topics
 * check, Facebook's codeless layout observer, Guava's memoizing supplier and Tink's AES-CMAC, with
 * the faces they serve (PartHandler, MacPrimitive). Moved unchanged out of CoreUtils.java, which
 * keeps its abstract callbacks and the helpers that compile on their own; the file stays out of
 * the build (build/excluded.txt).
 */
public abstract class CoreUtilsLibraryCopies extends CoreUtils implements PartHandler, MacPrimitive {
    /**
     * Shared instances built once when the class loads; defaultConfig starts as null.
     */
    public static final TokenCache tokenCache = new TokenCache();
    public static final PathCache pathCache = new PathCache();
    public static final TypedHandler hashSeed = new TypedHandler((byte)26);
    public static final BufferPool bufferPool = new BufferPool((byte)10);
    public static RuntimeConfig defaultConfig = null;

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable, checked ones
     * included, leaves without being declared; the return type lets callers write throw
     * rethrowUnchecked(t) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T)t;
    }

    /**
     * The object is cast to MultipartBody.Part, so any other type throws ClassCastException; a
     * null part is skipped and a non-null one is appended to the request's multipart builder.
     */
    public void addPart(HttpRequestBuilder tasks, Object object) {
        MultipartBody.Part part = (MultipartBody.Part)object;
        if ((part != null)) {
            tasks.multipartBuilder.c.add(part);
        }
        return;
    }

    /**
     * Returns true once the swap succeeds and false as soon as the field holds something other
     * than current; it retries only while a failed swap leaves the field still equal to current.
     */
    public static boolean casWithRetry(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, FutureState ctx, Object current, Object target) {
        for (;;) {
            if ((atomicReferenceFieldUpdater.compareAndSet(ctx, current, target))) return true;
            if ((atomicReferenceFieldUpdater.get(ctx) != current)) return false;
        }
    }

    /**
     * Queues a MainThreadTask carrying this and i on the main looper and returns at once, so the
     * task runs later on the main thread whichever thread calls this.
     */
    public void postOnMainThread(final int i) {
        new Handler(Looper.getMainLooper()).post(new MainThreadTask(this, i, (byte)0));
        return;
    }

    /**
     * A NullPointerException from dispatchRequest passes through unchanged; any other throwable
     * goes to FutureUtils.throwIfFatal and PlatformTextStyleDefaults.onError, then becomes the
     * cause of a new NullPointerException, and the outer catch rethrows whatever arrives as
     * unchecked.
     */
    public void invokeSafely(CompletableObserver observer) {
        try {
            try {
                this.dispatchRequest(observer);
            } catch (NullPointerException npe) {
                throw npe;
            } catch (Throwable error) {
                FutureUtils.throwIfFatal(error);
                PlatformTextStyleDefaults.onError(error);
                NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                wrapped.initCause(error);
                throw wrapped;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The work that invokeSafely runs for the observer.
     */
    public abstract void dispatchRequest(CompletableObserver observer);

    /**
     * Passes when 0 <= start <= end <= size; otherwise the message names the first failing rule in
     * order: start outside 0..size, end outside 0..size, then end below start. For example start
     * 3, end 2, size 5 gives "end index (2) must not be less than start index (3)".
     */
    public static void checkFromToIndex(int start, int end, int size) {
        if (start >= 0 && end >= start && end <= size) {
            return;
        }
        String message = (start < 0 || start > size ?
                formatIndexError(start, size, "start index") :
                (end < 0 || end > size ? formatIndexError(end, size, "end index") : FragmentViewModelLazy.format("end index (%s) must not be less than start index (%s)", new Object[]{Integer.valueOf(end), Integer.valueOf(start)})));
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Reached only for an index outside 0..size, so a non-negative index here is above size: index
     * 7, size 5 with "start index" gives "start index (7) must not be greater than size (5)". A
     * negative size goes to Checks.fail, and null is returned if that call returns.
     */
    public static String formatIndexError(int index, int size, String desc) {
        if (index < 0) {
            return FragmentViewModelLazy.format("%s (%s) must not be negative", new Object[]{desc, Integer.valueOf(index)});
        } else if (size < 0) {
            Checks.fail(StringHelper.concat(size, "negative size: "));
            return null;
        } else {
            return FragmentViewModelLazy.format("%s (%s) must not be greater than size (%s)", new Object[]{desc, Integer.valueOf(index), Integer.valueOf(size)});
        }
    }

    /**
     * Gives the inner value only when the source's value is a WrappedValue; any other value, null
     * included, gives null.
     */
    public static final Object unwrapValue(ValueSource valueHolder) {
        Object value = valueHolder.getValue();
        if(value instanceof WrappedValue){
            WrappedValue holder = (WrappedValue) value;
            return holder.value;
        } else {
            return null;
        }
    }

    /**
     * A VM named Dalvik, in any letter case, gets a kind 0 ClassLogger targeting the class's
     * simple name; any other VM gets kind 1 holding a java.util.logging Logger of that name.
     */
    public static CoreUtils createLogger(Class paramClass)
    {
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik"))
        {
            String str = paramClass.getSimpleName();

            ClassLogger localBase = new ClassLogger((byte)0);
            localBase.target = str;

            return localBase;
        } else
        {
            String str = paramClass.getSimpleName();

            ClassLogger localBase = new ClassLogger((byte)1);
            localBase.target = Logger.getLogger(str);

            return localBase;

        }
    }

    public static final ContextNode newStringWrapper(String value) {
        return new LayoutIdElement(value);
    }

    /**
     * The T extension version is read only on SDK 33 and above and counts as 0 below. Versions 4,
     * 5 and above, and 11 and above all take the same path, fetching the topics system service and
     * calling TopicsSupport.initialize; for example SDK 34 with version 7 takes the second branch.
     */
    public static final void checkTopicsAvailability(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        AdServicesVersionT tBService = AdServicesVersionT.INSTANCE;

        // Extension versions 11, 5 and 4 on T and above use the platform service
        if ((sdkInt >= 33 ? tBService.getVersion() : 0) >= 11) {
            context.getSystemService(TopicsService.class).getClass();
            TopicsSupport.initialize();
            return;
        }
        if ((sdkInt >= 33 ? tBService.getVersion() : 0) >= 5) {
            context.getSystemService(TopicsService.class).getClass();
            TopicsSupport.initialize();
            return;
        }
        if ((sdkInt >= 33 ? tBService.getVersion() : 0) == 4) {
            context.getSystemService(TopicsService.class).getClass();
            TopicsSupport.initialize();
            return;
        }

        // S builds with ad services extensions 11 or 9 and above
        AdServicesVersionS sService = AdServicesVersionS.INSTANCE;
        // The S extension version is read only on SDK 31 or 32, otherwise 0: 11 and above uses a
        // kind 1 factory, 9 or 10 a kind 2 one, and a NoClassDefFoundError is logged with that
        // version. Lower versions do nothing.
        if ((sdkInt == 31 || sdkInt == 32 ? sService.getVersion() : 0) >= 11) {
            TopicsManagerFactory factory = new TopicsManagerFactory(context, (byte)1);
            try {
                factory.invoke(context);
                throw null;
            } catch (NoClassDefFoundError ex) {
                int version = Build.VERSION.SDK_INT;
                Log.d("TopicsManager", "Unable to find adservices code, check manifest for uses-library tag, versionS=" + (version == 31 || version == 32 ? sService.getVersion() : 0));
            }
        } else if ((sdkInt == 31 || sdkInt == 32 ? sService.getVersion() : 0) >= 9) {
            TopicsManagerFactory factory = new TopicsManagerFactory(context, (byte)2);
            try {
                factory.invoke(context);
                throw null;
            } catch (NoClassDefFoundError ex) {
                int version = Build.VERSION.SDK_INT;
                Log.d("TopicsManager", "Unable to find adservices code, check manifest for uses-library tag, versionS=" + (version == 31 || version == 32 ? sService.getVersion() : 0));
            }
        }
    }


    /**
     * First keeps entries whose EntryState is neither disabled nor hidden, in map order, then
     * returns the keys, cast to String, for which fn gives true; for example {a: shown, b: hidden}
     * with fn always true gives [a].
     */
    public static final ArrayList filterKeys(Map map, Function1 fn) {
        map.getClass();

        Map localMap = new LinkedHashMap();
        for (Map.Entry localEntry : (Set<Map.Entry>) map.entrySet())
        {
            EntryState state = (EntryState)localEntry.getValue();
            Boolean isExist = null;
            if (state != null) {
                isExist = state.disabled;
            }
            isExist.getClass();
            if (!(isExist) && !state.hidden) {
                localMap.put(localEntry.getKey(), localEntry.getValue());
            }
        }

        Set keySet = localMap.keySet();
        ArrayList localArrayList = new ArrayList();
        for (Object object : keySet)
        {
            Boolean localBoolean = (Boolean) fn.invoke((String)object);
            if (localBoolean) {
                localArrayList.add(object);
            }
        }
        return localArrayList;
    }

    /**
     * One observer per activity hash code is reused or created and stored.
     * isTracking.getAndSet(true) makes a repeated call add no second listener; the listener goes
     * on the root view's live tree observer, followed by an immediate refresh.
     */
    public static void registerLayoutListener(Activity activity) {
        Activity localActivity = activity;
        int localId = activity.hashCode();
        HashMap observers = null;
        if (!ExceptionGuard.crashingObjects.contains(LayoutObserver.class)) {
            try {
                observers = LayoutObserver.observers;
            } catch (Throwable localThrowable) {
                ExceptionGuard.handleThrowable(LayoutObserver.class, localThrowable);
            }
        }
        LayoutObserver localObserver = (LayoutObserver)observers.get(Integer.valueOf(localId));
        if (localObserver == null) {
            localObserver = new LayoutObserver(localActivity);
            observers.put(Integer.valueOf(localId), localObserver);
        }
        if (!ExceptionGuard.crashingObjects.contains(LayoutObserver.class)) {
            try {
                if (!ExceptionGuard.crashingObjects.contains(localObserver)) {
                    try {
                        if (!localObserver.isTracking.getAndSet(true)) {
                            View localView = ComposeRenderer.getRootView((Activity)localObserver.activityReference.get());
                            if (localView != null) {
                                ViewTreeObserver localViewTreeObserver = localView.getViewTreeObserver();
                                if (localViewTreeObserver.isAlive()) {
                                    localViewTreeObserver.addOnGlobalLayoutListener(localObserver);
                                    localObserver.refresh();
                                }
                            }
                        }
                    } catch (Throwable localThrowable1) {
                        ExceptionGuard.handleThrowable(localObserver, localThrowable1);
                    }
                }
            } catch (Throwable localThrowable2) {
                ExceptionGuard.handleThrowable(LayoutObserver.class, localThrowable2);
            }
        }
    }

    /**
     * Removes the observer stored under the same hash code; the layout listener is taken off only
     * if isTracking was set, and only while a root view exists and its tree observer is alive.
     */
    public static void unregisterLayoutListener(Activity activity) {
        int localId = activity.hashCode();
        HashMap observers = null;
        if (!ExceptionGuard.crashingObjects.contains(LayoutObserver.class)) {
            try {
                observers = LayoutObserver.observers;
            } catch (Throwable localThrowable) {
                ExceptionGuard.handleThrowable(LayoutObserver.class, localThrowable);
            }
        }
        LayoutObserver localObserver = (LayoutObserver)observers.remove(Integer.valueOf(localId));
        if (localObserver != null) {
            if (!ExceptionGuard.crashingObjects.contains(LayoutObserver.class)) {
                try {
                    if (!ExceptionGuard.crashingObjects.contains(localObserver)) {
                        try {
                            if (localObserver.isTracking.getAndSet(false)) {
                                View localView = ComposeRenderer.getRootView((Activity)localObserver.activityReference.get());
                                if (localView != null) {
                                    ViewTreeObserver localViewTreeObserver = localView.getViewTreeObserver();
                                    if (localViewTreeObserver.isAlive())
                                        localViewTreeObserver.removeOnGlobalLayoutListener(localObserver);
                                }
                            }
                        } catch (Throwable localThrowable1) {
                            ExceptionGuard.handleThrowable(localObserver, localThrowable1);
                        }
                    }
                } catch (Throwable localThrowable2) {
                    ExceptionGuard.handleThrowable(LayoutObserver.class, localThrowable2);
                }
            }
        }
    }

    /**
     * A supplier already wrapped in either caching type comes back as is, so it is not wrapped
     * twice; a Serializable supplier gets the serializable wrapper so the result stays
     * serializable, and any other gets CachingSupplier.
     */
    public static ValueSupplier memoize(ValueSupplier supplier) {
        if (!(supplier instanceof CachingSupplier)) {
            if (supplier instanceof SerializableCachingSupplier) {
                return supplier;
            }
            if (supplier instanceof Serializable) {
                return new SerializableCachingSupplier(supplier);
            }
            return new CachingSupplier(supplier);
        }
        return supplier;
    }

    /**
     * The Java CMAC is built from the key bytes first. A missing Conscrypt provider or a failed
     * algorithm lookup raises GeneralSecurityException, and only the Java primitive is returned;
     * otherwise a FallbackMac pairs it with the Conscrypt one.
     */
    public static MacPrimitive createAesCmac(CmacKey parameters) {
        final JavaCmac primitive = new JavaCmac(((SecretData) parameters.keyData.bytes).toByteArray());
        try {
            CmacConfig config = ConscryptCmac.CONFIG;
            Provider provider = EmptySerializers.getConscryptProvider();
            if (provider == null) {
                throw new GeneralSecurityException("Conscrypt not available");
            }
            // The result is discarded; the call only checks that the provider offers AESCMAC,
            // throwing a GeneralSecurityException subtype when it does not.
            Mac.getInstance("AESCMAC", provider);
            ConscryptCmac macImpl = new ConscryptCmac(((SecretData) parameters.keyData.bytes).toByteArray(), provider);
            return new FallbackMac(false, primitive, macImpl);
        } catch (GeneralSecurityException e) {
            return primitive;
        }
    }

    /**
     * Passes when 0 <= index < size: index 5 with size 5 gives "index (5) must be less than size
     * (5)", and a negative index gives "must not be negative". A non-negative index with a
     * negative size goes to Checks.fail and returns if that call returns.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                Checks.fail(StringHelper.concat(size, "negative size: "));
                return;
            }
            message = FragmentViewModelLazy.format("%s (%s) must be less than size (%s)", new Object[]{"index", Integer.valueOf(index), Integer.valueOf(size)});
        } else {
            message = FragmentViewModelLazy.format("%s (%s) must not be negative", new Object[]{"index", Integer.valueOf(index)});
        }
        throw new IndexOutOfBoundsException(message);
    }
}
