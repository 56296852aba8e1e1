/*
 * Holds one public target object and a kind tag, and implements many callback interfaces over
 * them. Each constructor either stores the caller's object or builds one: an ad loader factory, an
 * executor task, a spring spec, a two-int buffer, or a helper chosen by SDK level. Each interface
 * method casts target to the one type it needs, so calling a method on an instance built for
 * another kind throws ClassCastException. Only accept() looks at kind. Any state that survives a
 * call lives in the target's own fields, such as the coordinator guarded by its lock and the
 * cipher words that process() rewrites.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzbzu;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;

import org.json.JSONObject;
/**
 * CallbackDispatcher's kinds that copy library internals (AdMob signal collection, ad loaders, JS engine
 * sessions and video views, Play services connection callbacks, OneSignal's location, protobuf message info,
 * ExoPlayer's FLAC seek map, RecyclerView bounds, a cipher state block, an event bus, a spring spec) and
 * that nothing in the app constructs, with the interfaces they serve. Moved unchanged out of
 * CallbackDispatcher.java, which keeps the app's ResponseListener kinds; the file stays out of the build
 * (build/excluded.txt), like DispatchRunnableLibraryCopies.java.
 */
public final class CallbackDispatcherLibraryCopies implements KeySource, FloatSpecProvider, LocationReceiver,
        ViewBoundsCallback, ConnectionStateCallbacks, SignalProducer, MessageInfoSource, LoadFailureCallback, FrameConverter,
        WebViewReadyCallback, AdLoadedListener, ObjectConsumer, ViewLocator, RequestProcessor, ValuesTarget, StateMixer,
        AdResponseSource {
    /**
     * Set once by each constructor: 22, 24, 19, 21, 25 and 12 are fixed by the typed constructors,
     * and the other two take it from the caller. Only accept() branches on it; every other method
     * depends only on what target holds.
     */
    public final byte kind;
    /**
     * The single object every method casts. Its runtime type is decided by the constructor that
     * built this instance. It is public and non-final, so code that swaps it must keep the type
     * the called method expects.
     */
    public Object target;

    /**
     * Kind 22 wires an ad loader factory from the component's shared providers and the three
     * request values. The derived providers are built before both factories that take them. The
     * same derivedProvider and derivedConfigProvider instances go to the loader factory and to the
     * ad loader factory.
     */
    public CallbackDispatcherLibraryCopies(AdsComponent component, Context context, String adUnitId, zzr adSize) {
        kind = 22;
        // Context, ad size and ad unit id are each wrapped as providers, so the factories receive
        // providers rather than raw values.
        ValueProvider contextProvider = ValueProvider.of(context);
        ValueProvider adSizeProvider = ValueProvider.of(adSize);
        ValueProvider adUnitProvider = ValueProvider.of(adUnitId);
        CachedProvider sharedProvider = component.sharedProvider;
        // The component's shared provider is passed on two ways: wrapped here with tag 23, and
        // unwrapped as the last argument of AdLoaderFactory below.
        CachedProvider derivedProvider = CachedProvider.of(new DerivedProvider(sharedProvider, (byte) 23));
        CachedProvider configProvider = component.configProvider;
        CachedProvider derivedConfigProvider = CachedProvider.of(new DerivedConfigProvider(configProvider, (byte) 9));
        CachedProvider appProvider = component.appProvider;
        ValueProvider versionProvider = component.versionProvider;
        // The loader factory needs the derived providers and the app and version providers, which
        // is why it comes after them and before the ad loader factory that consumes it.
        CachedProvider loaderProvider = CachedProvider.of(new LoaderFactory(contextProvider, appProvider, versionProvider,
                derivedProvider, derivedConfigProvider));
        ExecutorProvider executorProvider = component.executorProvider;
        CachedProvider eventProvider = component.eventProvider;
        // Target ends as the cached ad loader factory, and no method in this class casts to that
        // type.
        target = CachedProvider.of(new AdLoaderFactory(contextProvider, adSizeProvider, adUnitProvider, loaderProvider,
                derivedProvider, derivedConfigProvider, executorProvider, eventProvider, sharedProvider));
    }

    /**
     * Kind 24 keeps only the future, which onVideoWebviewReady and onLoadError later complete or
     * fail.
     */
    public CallbackDispatcherLibraryCopies(VideoViewLoader loader, SettableFuture result) {
        kind = 24;
        this.target = result;
        // The loader is checked but not stored, so a null loader throws NullPointerException here
        // before the instance is used.
        Objects.requireNonNull(loader);
    }

    /**
     * Kind 19 submits a ContextTask with tag 4 while the constructor runs, so the work is queued
     * on the executor before any method is called. Target holds whatever TaskUtils.submit returns.
     */
    public CallbackDispatcherLibraryCopies(Context context, Executor executor) {
        kind = 19;
        target = TaskUtils.submit(executor, new ContextTask(context, (byte) 4));
    }

    /**
     * Kind 21 stores the request whose result future accept() sets to a new JS engine session. The
     * loader is only null-checked.
     */
    public CallbackDispatcherLibraryCopies(JsEngineLoader loader, JsSessionRequest request) {
        kind = 21;
        this.target = request;
        Objects.requireNonNull(loader);
    }

    /**
     * Kind 25 keeps the location but not the source. onLocationChanged publishes this stored
     * value.
     */
    public CallbackDispatcherLibraryCopies(LocationSource source, Location location) {
        kind = 25;
        this.target = location;
    }

    /**
     * Kind 12 builds a spring from the caller's damping ratio and stiffness, with a fixed third
     * argument of 0.01F. get() returns this same spring for every index.
     */
    public CallbackDispatcherLibraryCopies(float dampingRatio, float stiffness) {
        kind = 12;
        target = new FloatSpring(dampingRatio, stiffness, 0.01F);
    }

    public CallbackDispatcherLibraryCopies(byte kind) {
        this.kind = kind;
        // The tag alone picks what target becomes.
        switch (kind) {
            // Kind 8 leaves target null, so any method that casts target fails with
            // NullPointerException on an instance built this way.
            case 8:
                return;
            // Kind 14 allocates the two-int buffer that getViewLocationInfo fills with screen x
            // and y.
            case 14:
                target = new int[2];
                return;
            // Every other tag gets a helper chosen by SDK level: ModernHelper on API 28 and above,
            // otherwise LegacyHelper with tag 17. For example, tag 3 on API 27 yields a
            // LegacyHelper.
            default:
                if (Build.VERSION.SDK_INT >= 28) {
                    target = new ModernHelper();
                } else {
                    target = new LegacyHelper((byte) 17);
                }
                return;
        }
    }

    /**
     * The general path, where the caller supplies both the object and the tag and must match the
     * target type to the methods that will be called.
     */
    public CallbackDispatcherLibraryCopies(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Encodes the name with flag false and each value with flag true, then hands both to the
     * builder in one setAll call. Every element of values must be a String, or the loop throws
     * ClassCastException. An empty iterable produces an empty list.
     */
    @Override
    public void setValues(String name, Iterable values) {
        // The sink is typed as ValuesSink but cast from ValuesBuilder, so target must be a
        // ValuesBuilder.
        ValuesSink sink = (ValuesBuilder) target;
        String encodedName = TextCodec.encode(name, false);
        // sizeOrDefault only supplies the initial capacity, with 10 as the default. The list still
        // grows to hold every value.
        ArrayList list = new ArrayList<>(CollectionHelpers.sizeOrDefault(values, 10));
        for (String value : (Iterable<String>) values) {
            list.add(TextCodec.encode(value, true));
        }
        sink.setAll(encodedName, list);
    }

    @Override
    public void process(byte[] input, byte[] output) {
        // Every word is read from and written back to this CipherState in place; the two byte
        // arrays are not touched. Many fields are copied into locals before later lines overwrite
        // them, so the order of the statements decides the result.
        CipherState state = (CipherState) target;
        int t0 = state.s0 ^ state.s1 ^ state.s2;
        int v3 = state.s3;
        int t1 = ~t0 & v3;
        int t2 = ~v3;
        int v4 = state.s4;
        int v5 = state.s5;
        int t3 = v4 ^ v5 ^ state.s6 ^ state.s7;
        // s8 is rebuilt from s9, t3 and its own old value in one expression. The new s8 is also
        // kept as t4, which is used much later.
        int t4 = state.s8 = state.s9 ^ t3 ^ state.s8;
        int t5 = t3 ^ state.s10 ^ state.s11;
        state.s11 = t5;
        int t6 = state.s12;
        int v13 = state.s13;
        int t7 = t6 | v13;
        int t8 = state.s14 ^ t7;
        int t9 = state.s15 ^ t8;
        int t10 = ~v13;
        int t11 = t7 & t10;
        int t12 = state.s16;
        int t13 = state.s17;
        int t14 = t13 | t11 ^ t12;
        int t15 = ~t11 & t12;
        int t16 = state.s18;
        int t17 = t16 ^ t15;
        int v19 = state.s19;
        int t18 = state.s20;
        int t19 = v3 & ~(~(v19 ^ t15) & t18);
        int t20 = state.s21 ^ t7;
        int t21 = ~t13;
        int t22 = ~t7 & t12 ^ v13;
        int t23 = t22 ^ state.s22;
        int t24 = t12 & v13;
        int t25 = state.s23;
        int t26 = t25 | ~v5 & v13;
        int t27 = t6 & t10;
        int t28 = t12 & t27;
        // s25's old value is XORed in here and replaced on the next line. Later steps use t29, the
        // new value, never the old one.
        int t29 = v3 & (~(t27 ^ t28 ^ state.s24) & t18 ^ (t13 | t7 & t12 ^ t11)) ^ (t23 ^ ~((t16 ^ t28) & t13) & t18) ^ state.s25;
        state.s25 = t29;
        int v26 = state.s26;
        int t30 = v26 | t29;
        int t31 = ~v26;
        // s22 was already consumed by t23 above, so it can be replaced here with the complement of
        // t29.
        int t32 = state.s22 = ~t29;
        int t33 = t6 ^ v13;
        int t34 = state.s27;
        int t35 = t17 ^ t20 & t21 ^ ~(v19 ^ (t16 ^ t12 & t33) & t21) & t18;
        int t36 = t8 ^ t14 ^ t18 & (t12 ^ (t6 ^ t28) & t21);
        int t37 = t34 ^ (t22 ^ (t16 ^ ~t33 & t12) & t21) & t18 ^ t19 ^ state.s28;
        state.s28 = t37;
        int v29 = state.s29;
        int t38 = v29 ^ t37;
        int t39 = t0 & t2;
        int t40 = t37 & v29;
        int t41 = v29 | t37;
        int t42 = t18 & (t24 ^ (t13 | t33));
        int t43 = state.s30 ^ v13 ^ t26 ^ state.s31;
        int t44 = t43 ^ t1 ^ state.s32;
        state.s32 = t44;
        int t45 = ~v29;
        int t46 = state.s33;
        int t47 = ~t44;
        int t48 = t46 & t47;
        int t49 = ~t48;
        int t50 = t46 & t49;
        int t51 = t44 ^ t46;
        int t52 = ~t46;
        int t53 = t44 & t52;
        int t54 = t46 | t53;
        int t55 = t46 | t44;
        int t56 = t43 ^ t39 ^ state.s34;
        state.s34 = t56;
        int t57 = t29 | t56;
        int t58 = v3 & ~(state.s35 ^ t10 & t12 ^ t42) ^ t36 ^ state.s36;
        // s9 was read into t4 at the start, and only now is it replaced with ~t58.
        int t59 = state.s9 = ~t58;
        int t60 = v3 & ~(t9 ^ t18 & (t6 ^ t24 ^ state.s37));
        int v38 = state.s38;
        int t61 = t35 ^ t60 ^ v38;
        state.s37 = t61;
        int v39 = state.s39;
        int t62 = v39 | t61;
        int v40 = state.s40;
        int t63 = state.s41;
        int t64 = state.s42;
        int t65 = ~v40;
        int t66 = (state.s43 ^ t63 & ~t64) & v38;
        int t67 = t64 | state.s44;
        int t68 = ~(state.s45 ^ t67) & v38 ^ state.s46 ^ state.s47;
        int v48 = state.s48;
        int t69 = v48 | t68;
        int v49 = state.s49;
        int t70 = ~t68 & v49;
        int t71 = state.s50 ^ t70;
        int t72 = state.s51;
        int t73 = ~t71 & t72;
        int v52 = state.s52;
        int t74 = v52 & (t69 | t72);
        int t75 = v49 ^ t69;
        int t76 = t72 & t75;
        int t77 = state.s53 ^ (t75 | t72);
        int t78 = ~t72;
        int t79 = ~v48;
        int v54 = state.s54;
        int t80 = t71 ^ t75 & t78;
        int t81 = t29 & t31;
        int t82 = t68 ^ v48;
        int v55 = state.s55;
        int t83 = v49 ^ t68;
        int t84 = v48 | t83;
        int t85 = t72 & (t70 ^ t84);
        int t86 = t83 & t79;
        int t87 = t72 & t86;
        // t88 reads s56 before the later nested assignment that rewrites s56.
        int t88 = (state.s56 ^ (t83 ^ t84) & t78) & v52;
        int t89 = t83 ^ v48 ^ state.s57;
        int v58 = state.s58;
        int t90 = t89 ^ t88;
        int t91 = t90 ^ (v55 | t70 ^ v49 & t68 & t79 ^ v54 ^ ~(t82 ^ ((v49 | t68) ^ t69) & t78) & v52) ^ v58;
        // s58 becomes t91, which much of the rest of the method derives from. v58 still holds the
        // old word.
        state.s58 = t91;
        int t92 = t91 & t52;
        int t93 = t55 ^ t91;
        int t94 = t91 & t47;
        int t95 = t50 ^ t94;
        int t96 = ~t53 & t91 ^ t51;
        int t97 = t91 & t49;
        int t98 = t48 ^ t97;
        int t99 = t29 & ~t91;
        int t100 = t99 & t31;
        int t101 = state.s59 = t99 ^ t100;
        int t102 = t48 ^ t91 & t48;
        int t103 = t91 & t29;
        int t104 = t103 ^ v26;
        int t105 = v26 | t103;
        int t106 = t103 & t31;
        int t107 = t29 & ~t103;
        int t108 = v26 | t107;
        int t109 = t29 ^ t108;
        int t110 = t107 ^ t81;
        state.s10 = t110;
        int t111 = state.s60 = t91 ^ t29;
        int t112 = state.s61 = v26 | t111;
        int t113 = t46 ^ t91 & t44;
        int t114 = t46 ^ t94;
        int t115 = t91 & t54;
        int t116 = t44 ^ t115;
        int t117 = t91 & t32;
        int t118 = t117 ^ v26;
        int t119 = t53 ^ t97;
        int t120 = t29 | t91;
        int t121 = t120 & t31;
        int t122 = t46 ^ t91 & ~t50;
        int t123 = state.s62 = t29 ^ t121;
        int t124 = state.s63;
        int t125 = v26 | t120;
        int t126 = t124 & ~(t106 ^ t121 & t47);
        int t127 = state.s64 = t91 ^ t125;
        int t128 = state.s65 = t53 ^ t115;
        int t129 = t51 ^ t91 & t46;
        int t130 = t51 ^ t94;
        int t131 = ~t55;
        state.s18 = t115;
        int t132 = t68 ^ t86;
        int t133 = t90 ^ ~(t77 ^ ~(t132 ^ t85) & v52) & v55 ^ state.s66;
        int t134 = t133 | v39;
        int t135 = t91 & ~t51 ^ t51;
        int t136 = state.s53 = ~t133;
        int t137 = t132 ^ state.s67 ^ t74 ^ (t80 ^ ~(t71 ^ (t84 | t72)) & v52) & ~v55 ^ state.s68;
        state.s68 = t137;
        state.s69 = ~t137;
        int t138 = t68 & ~v49;
        int t139 = state.s70 ^ (t82 ^ t87 ^ ~(t138 ^ t73) & v52 ^ (v55 | t75 ^ t76 ^ v52 & (t138 & t78)));
        state.s70 = t139;
        int t140 = t139 | t29;
        int t141 = state.s38 = ~t139;
        int t142 = t64 | state.s71;
        int t143 = state.s72 ^ t142 ^ state.s73 ^ state.s74;
        int t144 = state.s75 & t143;
        int t145 = state.s76 ^ t144;
        int t146 = t13 ^ ~state.s77 & t143;
        int v78 = state.s78;
        int t147 = v78 & t146;
        int t148 = state.s79 & t143;
        int t149 = v78 & ~(state.s80 ^ t148);
        int t150 = state.s81 & t143;
        int v82 = state.s82;
        int t151 = t143 & ~v52;
        // The compound ^= both reads and rewrites s90, and t165 keeps the new value.
        int t152 = state.s82 = t151 ^ v82;
        int t153 = state.s83;
        int v84 = state.s84;
        int t154 = ~t153;
        int t155 = ~v84;
        int v85 = state.s85;
        int t156 = t151 ^ t151 & t155;
        int t157 = v85 ^ t156 & t154;
        int t158 = ~t151;
        int t159 = state.s85 = t143 & t158;
        int t160 = v84 | t151;
        int t161 = v78 & ~(t6 ^ ~state.s86 & t143);
        int t162 = state.s87 & t143;
        int t163 = v78 & (state.s88 ^ t162);
        int v89 = state.s89;
        int t164 = v89 & ~(t145 ^ t163);
        // Same compound pattern as s90: s90 is XORed with t143, and the result is kept in t165.
        int t165 = state.s90 ^= t143;
        int t166 = v52 | t143;
        int t167 = v84 | t166;
        int t168 = v84 | t143;
        int t169 = t153 & t158;
        int v91 = state.s91;
        int v92 = state.s92;
        int t170 = (t61 ^ t62) & t65;
        int t171 = v91 ^ t162 ^ t161 ^ v89 & ~(t150 ^ v78 & ~(v92 ^ t143 & v84)) ^ state.s93;
        int t172 = t61 ^ t171;
        int t173 = t133 | t171 ^ (v39 | t172);
        int t174 = t172 ^ v39 ^ t134;
        int t175 = v39 | t171;
        int t176 = t171 & t136;
        int t177 = t61 & t171;
        state.s54 = t177;
        int t178 = v39 | t177;
        int t179 = t61 ^ t178;
        int t180 = (t177 ^ v39) & t136;
        int t181 = ~v39;
        int t182 = ~t177 & t171;
        int t183 = v40 | t182 ^ t178 ^ (t133 | t175);
        int t184 = t182 | v39;
        int t185 = t177 & t181;
        int t186 = t133 & ~t184;
        int t187 = state.s94 = t179 ^ t133 ^ (v40 | t171 ^ t185 ^ t184 & t136);
        int t188 = ~t171;
        int t189 = t61 & t188;
        int t190 = (t189 ^ t189 & t181) & t136;
        int t191 = t171 & ~t61 & t181;
        int t192 = (t191 ^ t61) & t136;
        int t193 = t171 | t61;
        int t194 = t193 & t188;
        // The nested assignment stores t194 ^ t175 into s87 and then feeds that same value into
        // t195. The old s87 was consumed at t162.
        int t195 = ((state.s87 = t194 ^ t175) ^ t176) & t65;
        int t196 = t177 ^ (v39 | t193);
        int t197 = state.s95 = t196 ^ t180 ^ (t179 ^ t133 & ~(t177 ^ (v39 | t194))) & t65;
        int t198 = state.s40 = t174 ^ (t61 ^ t193 & t181 ^ (t133 | t191)) & t65;
        int t199 = state.s81 = t193 ^ t184 ^ (t133 | t194) ^ t183;
        state.s96 = t188;
        int t200 = ~t143;
        int t201 = v52 & t200;
        int t202 = t201 & t155 & t154;
        int t203 = t143 | t201;
        int t204 = t203 & t155;
        int t205 = t153 | t201 ^ t204;
        int t206 = t203 ^ t167;
        state.s88 = t206;
        int t207 = t201 ^ t168;
        int t208 = state.s43 = t159 ^ t204;
        int t209 = t91 & t131;
        int t210 = state.s75 = (state.s97 = t208 ^ (t153 | t166 ^ t204)) ^ (t206 | t72);
        int t211 = state.s98;
        // s35 is written inside this expression and then XORed with the old s99, and the result
        // replaces s99 on the next line.
        int t212 = (state.s35 = t210 ^ ~(t206 ^ (t152 ^ t203 & t154) & t78) & t211) ^ state.s99;
        state.s99 = t212;
        state.s100 = ~(t198 ^ ~(t186 ^ t170) & t212 ^ t72);
        state.s5 = (state.s50 = t199 ^ ~t192 & t212) ^ v5;
        state.s101 = (state.s92 = t187 ^ ~(t196 ^ t190 ^ t195) & t212) ^ state.s101;
        state.s16 = t197 ^ ~(t189 ^ t185 ^ t173) & t212 ^ t12;
        int t213 = t201 ^ v84;
        int t214 = state.s46 = t213 ^ t169;
        int t215 = (state.s86 = t165 ^ v78 & (t143 & t13 ^ state.s102)) ^ t164 ^ state.s103;
        int t216 = ~t215;
        int t217 = t116 ^ t46 & t216;
        int t218 = t48 ^ (v29 | t115 ^ (t215 | t135));
        int t219 = v29 | t113 & t216;
        int t220 = t93 ^ (t215 | t102);
        int t221 = v29 | t128 ^ t130 & t216;
        int t222 = t129 ^ ~t92 & t215;
        int t223 = (t44 ^ t129 & t216) & t45;
        int t224 = v29 | t50 ^ t119 & t216;
        int t225 = t114 ^ ~t96 & t215;
        int t226 = v29 | t95 ^ (t215 | t95);
        int t227 = t122 ^ (t215 | t114);
        int t228 = state.s19 = t119 ^ t215 & t98 ^ (t93 ^ t209 & t216) & t45;
        state.s104 = t216;
        int t229 = v29 | t135 ^ t51 & t216;
        int t230 = t114 ^ t215 & t130;
        int t231 = v52 ^ t168;
        int t232 = t153 & t231;
        int t233 = (t207 ^ t153 & ~t168) & t78;
        int v105 = state.s105;
        int t234 = t120 ^ t105;
        int t235 = t120 ^ t100;
        int t236 = t103 ^ t108;
        int t237 = t37 & t45;
        int t238 = t29 ^ t30;
        int t239 = v52 ^ t143;
        int t240 = v84 | t239;
        int t241 = t143 ^ t240;
        int t242 = v89 & ~(v105 & t200);
        int t243 = ~(t157 ^ (t241 ^ t151 & t154) & t78) & t211;
        int t244 = state.s106;
        int t245 = t151 ^ t240 ^ t205 ^ t72 ^ t211 & (t241 ^ t232 ^ (t156 ^ t239 & t154) & t78) ^ t244;
        int t246 = t5 & t245;
        int t247 = ~t245;
        int t248 = state.s71 = t38 & t247;
        int t249 = state.s80 = t37 ^ (t245 | t40);
        int t250 = t41 ^ (t245 | t41);
        int t251 = t41 & t247;
        int t252 = t37 ^ t248;
        int t253 = t38 ^ t248;
        state.s107 = t247;
        int t254 = state.s14 = t37 ^ t251;
        int t255 = v29 ^ t248;
        int t256 = t38 ^ t40 & t247;
        int t257 = v91 ^ t143 ^ t147;
        int t258 = t143 & ~state.s108;
        int t259 = state.s109 ^ t258;
        int t260 = v52 & t143;
        state.s109 = t260;
        int t261 = t231 ^ (t239 ^ t160 | t153) ^ t233 ^ ~(t213 ^ t260 & t155 & t154 ^ (t207 ^ t260 & t154 | t72)) & t211
                ^ state.s110;
        state.s110 = t261;
        int t262 = t58 ^ t261;
        state.s91 = t262;
        int t263 = t261 & t59;
        int t264 = ~t263;
        int t265 = t261 & t264;
        int t266 = t265 | t4;
        int t267 = ~t261;
        int t268 = t58 & t267;
        int t269 = t261 | t268;
        int t270 = t4 & t269;
        int t271 = t58 | t261;
        int t272 = t58 & t261;
        state.s45 = t267;
        int t273 = (state.s76 = (state.s51 = t214 ^ (state.s111 = t260 ^ t202) & t78) ^ t243) ^ state.s112;
        state.s112 = t273;
        int t274 = state.s113 = t234 ^ t273 & t235;
        int t275 = ~t273;
        int t276 = state.s24 = t101 ^ t238 & t275;
        int t277 = t111 ^ t125;
        int t278 = state.s114 = t277 ^ (t123 | t273);
        int t279 = t273 & t103;
        int t280 = state.s115 = t274 ^ (t110 ^ t109 & t275 | t44);
        int t281 = state.s116;
        state.s117 = ~(t280 ^ t124 & ~(t276 ^ (t101 ^ t279) & t47) ^ t281);
        state.s118 = ~((state.s119 = t278 ^ (t44 | t273 & (t111 ^ t108) ^ t277)) ^ t126 ^ state.s118);
        int t282 = state.s120 = t123 ^ t273 & ~t277 ^ (t112 ^ t273 & t277) & t47;
        state.s20 = ~((state.s121 = (state.s122 = (state.s123 = t111 ^ t273 & v26) ^ (t109 ^ t273 & ~t110) & t47)
                ^ t124 & (t118 ^ t273 & t117 ^ (t236 ^ t273 & t238 | t44))) ^ t18);
        state.s52 = ~(t282 ^ t124 & ~((state.s124 = t127 ^ t279) ^ (t112 ^ ~t104 & t273 | t44)) ^ v52);
        int t283 = t257 ^ v89 & ~(t259 ^ v78 & ~(t143 & t21 ^ state.s125)) ^ state.s126;
        state.s126 = t283;
        int t284 = state.s127;
        int t285 = ~t283;
        int t286 = t284 & t285;
        state.s77 = t285;
        int t287 = t143 & ~state.s128;
        int t288 = state.s129 ^ t287 ^ t149 ^ t242 ^ t64;
        int t289 = t5 & t288;
        int t290 = state.s128 = ~t288;
        int t291 = t245 | t288;
        int t292 = state.s130 ^ (t64 | t244) ^ t66 ^ state.s131;
        int t293 = state.s132;
        int t294 = state.s133;
        int t295 = t294 ^ (t292 | t293);
        int v134 = state.s134;
        int t296 = t230 ^ t223;
        int t297 = t227 ^ t229;
        int t298 = t220 ^ t226;
        int t299 = t225 ^ t224;
        int t300 = t222 ^ t219;
        int t301 = t217 ^ t221;
        int v135 = state.s135;
        int t302 = state.s106 = v135 ^ v134 & t292;
        int t303 = state.s136 ^ ~t294 & t292;
        int t304 = state.s137;
        int t305 = ~state.s138 & t292;
        int t306 = t304 & ~(state.s139 ^ t305);
        int t307 = state.s140 & t292;
        int t308 = t304 & ~(state.s141 ^ t307);
        int t309 = state.s142 = v135 ^ (state.s142 | t292);
        int v143 = state.s143;
        int t310 = ~t292;
        // The nested assignments run innermost first: s143, then s133, then s144. Each one uses
        // the value just written, not the value the field held when the method began.
        int t311 = (state.s144 = (state.s133 = (state.s143 = v134 ^ v143 & t310) ^ t304 & t303) ^ state.s144) ^ state.s145;
        state.s145 = t311;
        int t312 = ~t311;
        state.s84 = t228 ^ t218 & t312 ^ v84;
        state.s146 = t298 ^ (t301 | t311) ^ state.s146;
        state.s147 = ~(state.s147 ^ (t300 ^ (t311 | t296)));
        int t313 = state.s148;
        state.s30 = ~(t299 ^ t297 & t312 ^ t313);
        int t314 = t295 ^ t304 & ~(t293 ^ t292 & ~state.s149) ^ state.s150 ^ state.s151;
        state.s151 = t314;
        int t315 = t245 | t314;
        int t316 = ~t314;
        int t317 = t288 & t316;
        int t318 = t5 & (t317 ^ t245);
        int t319 = state.s129 = t317 ^ t291;
        int t320 = t245 | t317;
        int t321 = t314 ^ t288;
        int t322 = t61 & ~(t319 ^ t246);
        int t323 = state.s1 = t321 ^ (t245 | t321);
        int t324 = state.s31 = t321 ^ t245;
        int t325 = t314 & t247;
        int t326 = state.s149 = t5 | t325;
        int t327 = t314 ^ t320;
        int t328 = t237 ^ t251;
        int t329 = state.s132 = t324 ^ t325 & ~t5 ^ t61 & ~(t317 ^ t321 & t247 ^ t5 & (t288 ^ t317 & t247));
        int t330 = t314 | t288;
        state.s152 = t330;
        int t331 = state.s7 = t324 ^ ~(t321 ^ t291) & t5 ^ t61 & (t323 ^ t5 & (t330 ^ t320));
        int t332 = t330 ^ t315 ^ t318;
        int t333 = t332 ^ t61 & t332 | v39;
        int t334 = t61 & ~(t5 & ~(t245 | t330));
        int t335 = t137 & (t249 ^ t314 & ~t38);
        int t336 = t137 & ~(t253 ^ t252 & t314);
        int t337 = state.s57 = t249 ^ (t314 | t253);
        int t338 = t254 ^ t314 & t256 ^ t137 & (t328 ^ (t314 | t38));
        int v153 = state.s153;
        int t339 = t337 ^ t137 & ~(t248 ^ t314 & ~t255);
        state.s153 = t339 ^ t338 & t46 ^ v153;
        state.s55 = ~((t46 | t338) ^ t339 ^ v55);
        state.s103 = t316;
        int t340 = t314 & t290;
        state.s154 = t340;
        int t341 = t340 & t247;
        state.s155 = t341;
        state.s74 = ~(t329 ^ (v39 | t326 ^ t61 & (t341 ^ t289)) ^ t143);
        // s79 is assigned first, then s6 is assigned from it, and both feed the new s47. t68
        // carries the earlier derived value.
        state.s47 = t331 ^ ((state.s6 = (state.s79 = t330 ^ t341) ^ t5 & t314) ^ t61 & (t327 ^ t5 & t340) | v39) ^ t68;
        int t342 = t288 | t340;
        state.s105 = t342;
        int t343 = state.s108 = (state.s29 = t319 ^ (t5 | t342 & t247)) ^ t334;
        int t344 = state.s39 = (state.s56 = t342 ^ t61 & (t5 & ~(t321 ^ t325))) & t181 ^ t343;
        int t345 = t328 ^ t314 & ~t37 ^ t336;
        state.s13 = ~(t344 ^ v13);
        state.s150 = ~((state.s0 = (state.s156 = t340 ^ t245 ^ t5) ^ t322) ^ t333 ^ t292);
        int t346 = t40 ^ t314 & ~t250 ^ t335;
        state.s17 = (t46 | t346) ^ t345 ^ t13;
        state.s83 = t346 & t46 ^ t345 ^ t153;
        int t347 = t292 & state.s157 ^ state.s158;
        int t348 = t304 & (t292 & ~t281 ^ state.s159);
        int v160 = state.s160;
        int t349 = (t348 ^ t347) & ~v160 ^ (t309 ^ t308) ^ state.s161;
        state.s161 = t349;
        int t350 = t262 ^ t349;
        int t351 = ~t4;
        int t352 = state.s116 = ~t350 & t4 ^ t262;
        int t353 = t349 & t268;
        int t354 = t349 & t261;
        int t355 = t272 ^ t349;
        int t356 = state.s162 = t355 ^ t270;
        int t357 = t349 & t267;
        int t358 = t268 ^ t357;
        int t359 = t349 & t264;
        int t360 = t58 ^ t353;
        // v49 is the snapshot taken near the start, so s49 mixes in its own old value even though
        // it is rewritten only here.
        state.s49 = t356 ^ (t360 ^ (t4 | t263 ^ t353)) & t136
                ^ (t171 | t58 ^ (t265 ^ t354 | t4) ^ (t133 | t349 & ~t268 ^ t268 ^ (t4 | t354))) ^ v49;
        state.s3 = ~((t272 ^ t349 & ~t265 ^ t266 ^ (t133 | t358 & t351 ^ (t58 ^ t359))) & t188
                ^ (t262 ^ t355 & t351 ^ (t133 | t358 ^ (t262 ^ t349 & t269) & t351)) ^ v3);
        int t361 = t349 & t263;
        state.s73 = (t133 | t361 ^ t4 & t353) ^ ((t349 & t58 ^ t265 | t4) ^ t360)
                ^ (t171 | t361 ^ (t271 ^ t357 | t4) ^ (t133 | t58 ^ t4 & t357)) ^ t304;
        state.s89 = ~((t349 & ~t271 ^ t265 ^ t350 & t351 ^ (t133 | t261 ^ t353 ^ (t263 ^ t357) & t351)) & t188
                ^ (t352 ^ (t262 ^ (t263 ^ t359) & t351) & t136) ^ v89);
        int t362 = (t304 & ~(t292 & t313 ^ state.s163) ^ (t313 ^ t313 & t310) | v160) ^ (t302 ^ t306) ^ state.s164;
        state.s164 = t362;
        int t363 = ~t362;
        int t364 = t29 & t363;
        state.s93 = t364;
        int t365 = (t364 | t362) & t141;
        int t366 = state.s131 = t362 ^ t365;
        state.s138 = t29 ^ t365;
        int t367 = t362 & t32;
        state.s137 = t367;
        state.s163 = t29 ^ t364 & t141 ^ (t56 | ~t367 & t362);
        int t368 = t29 ^ t367 & t141;
        state.s67 = t362 ^ t140 ^ t56;
        int t369 = t29 ^ (t139 | t362);
        int t370 = ~t56;
        state.s41 = t369 & t370;
        int t371 = t284 & t362;
        int v165 = state.s165;
        int t372 = t363 & v165;
        int t373 = t372 ^ t284;
        int t374 = (t372 ^ (state.s33 = t284 & t372)) & t285;
        int t375 = t362 & v165;
        state.s166 = t261 | t371 & t285 ^ t375;
        int t376 = t362 | v165;
        state.s4 = t376;
        int t377 = t371 ^ t376;
        state.s66 = t283 & ~(t284 & ~t375 ^ t375) ^ t377;
        int t378 = ~t369 & t56 ^ t366;
        int t379 = t284 & t376;
        state.s72 = t362 & ~v165 ^ t379;
        int t380 = t284 & ~t376;
        state.s167 = (t374 ^ t380 ^ (t261 | t376)) & t351;
        int t381 = t376 & t285;
        int t382 = state.s168 = t373 ^ t381 ^ (t261 | t375 ^ t371 ^ (t283 | t376));
        int t383 = t376 ^ t284;
        state.s36 = t383;
        int t384 = state.s157 = (t283 | v165 ^ t380) ^ (v165 ^ t379);
        state.s15 = t283 | t368 ^ t370 & (t362 & t141);
        int t385 = t139 | (t29 | t362);
        state.s148 = t385;
        state.s158 = t378 ^ t385 & t285;
        state.s2 = t283 | t385 ^ t57;
        int t386 = t362 ^ v165;
        state.s27 = t386;
        int t387 = t284 & ~t386 ^ t376;
        // s21 and s140 are set inside this expression before s23 takes the result. t25 is s23's
        // value from the start of the method.
        state.s23 = ~((state.s140 = ((state.s21 = t362 ^ (t283 | t387)) ^ (t261 | t283 & ~t377 ^ t383) | t4) ^ t382) ^ t25);
        // The last step: s159 and s169 are assigned inside the expression, and t6, the s12 read
        // near the start, is XORed into the new s12.
        state.s12 = (state.s44 = (state.s159 = (state.s169 = t386 ^ t286) ^ (t261 | t377 & t285 ^ t383)) ^ (t384 ^ (t381 ^ t387) & t267 | t4))
                ^ t6;
    }

    /**
     * The location logged and published is the one stored at construction. obj is only cast to
     * LocationUpdate and null-checked, and none of its contents are read.
     */
    @Override
    public void onLocationChanged(Object obj) {
        Location location = (Location) target;
        // A null obj throws NullPointerException, and an object of another type throws
        // ClassCastException. Either way the location is not published.
        Objects.requireNonNull((LocationUpdate) obj);
        com.onesignal.y.a(LogLevel.DEBUG, "GMSLocationController onLocationChanged: " + location, null);
        com.onesignal.j.h = location;
    }

    /**
     * Unwraps the builder and returns the set of names it holds.
     */
    @Override
    public Set getKeys() {
        return ((KeyedValues) ValuesHelper.unwrap((ValuesBuilder) target)).names();
    }

    /**
     * The index is ignored, and the same spring built by the kind-12 constructor comes back for
     * every value.
     */
    @Override
    public FloatSpec get(int index) {
        return (FloatSpring) target;
    }

    /**
     * The service is fetched from the lazy holder on each call. The uid comes from
     * Binder.getCallingUid, which gives the caller's uid only while this thread is handling an
     * incoming binder transaction.
     */
    @Override
    public FutureResult handleRequest(zzbzu request) {
        return ((RequestService) ((LazyValue) ((ServiceHolder) target).serviceProvider).get()).process(request, Binder.getCallingUid());
    }

    /**
     * Builds the extras bundle, a settings status and a list of adapter signals, each controlled
     * by its own Boolean flag. It then returns a CombinedFuture already started over those
     * signals.
     */
    @Override
    public FutureResult collectSignals() {
        AdFlag lowercaseFlag = AdFlags.lowercaseAdUnit;
        SignalCollector collector = (SignalCollector) target;
        boolean booleanValue = ((Boolean) zzbd.zzc().a(lowercaseFlag)).booleanValue();
        String adUnit = collector.requestConfig.adUnitId;
        // Locale.ROOT keeps the lowercasing independent of the device locale. For example,
        // "Banner_Unit" becomes "banner_unit" even under a Turkish locale.
        if (booleanValue) {
            adUnit = adUnit.toLowerCase(Locale.ROOT);
        }
        AdFlag extrasFlag = AdFlags.copyExtras;
        Bundle bundle = new Bundle();
        // With the flag off, the bundle stays empty. With it on, the extras are copied while
        // holding extrasHolder's monitor, so the copy is taken in one piece.
        if (((Boolean) zzbd.zzc().a(extrasFlag)).booleanValue()) {
            ExtrasHolder extrasHolder = collector.extrasHolder;
            synchronized (extrasHolder) {
                bundle = new Bundle(extrasHolder.extras);
            }
        }
        AdFlag statusFlag = AdFlags.reportSettingsStatus;
        String status;
        if (((Boolean) zzbd.zzc().a(statusFlag)).booleanValue()) {
            AppSettingsInfo settingsInfo = zzt.zzh().g().zzi();
            // An empty content string or a null timestamp gives "EMPTY". Otherwise isValid() picks
            // "VALID" or "INVALID", and with the flag off the status is "".
            status = !TextUtils.isEmpty(settingsInfo.content) && settingsInfo.timestamp != null
                    ? settingsInfo.isValid() ? "VALID" : "INVALID"
                    : "EMPTY";
        } else {
            status = "";
        }
        ArrayList list = new ArrayList<>();
        AdFlag adapterMapFlag = AdFlags.useAdapterMap;
        boolean useAdapterMap = ((Boolean) zzbd.zzc().a(adapterMapFlag)).booleanValue();
        AdapterRegistry registry = collector.adapterRegistry;
        String adFormat = collector.adFormat;
        // Both branches read the registry; the map branch does all of its registry reads under the
        // registry's monitor.
        if (useAdapterMap) {
            HashMap hashMap;
            synchronized (registry) {
                AdapterMap configs = registry.configsFor(adFormat, adUnit);
                AdapterMap adapters = registry.adaptersFor(adUnit);
                hashMap = new HashMap<>();
                // Only config entries whose key also has an adapter are kept. Each takes the
                // adapter's fields plus the first Bundle in the config list, or an empty Bundle
                // when the list is null or empty.
                for (Map.Entry entry : (Iterable<Map.Entry>) (EntrySetView) configs.entrySet()) {
                    String key = (String) entry.getKey();
                    if (adapters.containsKey(key)) {
                        AdapterInfo adapterInfo = (AdapterInfo) adapters.get(key);
                        List value = (List) entry.getValue();
                        hashMap.put(key, new AdapterInfo(key, adapterInfo.name, adapterInfo.extra, adapterInfo.includeByDefault,
                                value != null && !value.isEmpty() ? (Bundle) value.get(0) : new Bundle()));
                    }
                }
                // Adapters without a config entry are then added only if includeByDefault is set.
                // For example, configs {A:[b1]} with adapters A, B (default) and C (not default)
                // give A carrying b1, plus B.
                Iterator iterator = adapters.entrySet().iterate();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    if (!hashMap.containsKey(key) && ((AdapterInfo) entry.getValue()).includeByDefault) {
                        hashMap.put(key, (AdapterInfo) entry.getValue());
                    }
                }
            }
            // In this branch the list is still empty when passed, so every signal comes from
            // addSignals and the merged map.
            collector.addSignals(list, hashMap);
        } else {
            // The other branch builds one signal per config entry. Each gets that key's bundle
            // from the request's network extras, or null when there are no extras.
            for (Map.Entry entry : (Iterable<Map.Entry>) (EntrySetView) registry.configsFor(adFormat, adUnit).entrySet()) {
                String key = (String) entry.getKey();
                List value = (List) entry.getValue();
                Bundle networkExtras = collector.requestConfig.adRequest.zzm;
                list.add(collector.buildSignal(key, value, networkExtras != null ? networkExtras.getBundle(key) : null, true, true));
            }
            AdapterMap defaults;
            synchronized (registry) {
                // Without settings content, no default adapters are added. Otherwise the
                // registry's defaults are copied under its monitor.
                if (TextUtils.isEmpty(zzt.zzh().g().zzi().content)) {
                    defaults = AdapterMap.EMPTY;
                } else {
                    defaults = AdapterMap.copyOf(registry.defaultAdapters);
                }
            }
            collector.addSignals(list, defaults);
        }
        // The signals are copied for the combined future, while SignalRequest gets the list itself
        // along with the status and bundle.
        ImmutableList signals = ImmutableList.copyOf(list);
        SignalRequest signalRequest = new SignalRequest(status, list, bundle);
        TaskExecutor taskExecutor = collector.executor;
        CombinedFuture combinedFuture = new CombinedFuture(signals, true, false);
        // The combine task is attached before start() is called, so it is in place when the future
        // starts.
        combinedFuture.task = new CombineTask(combinedFuture, signalRequest, taskExecutor);
        combinedFuture.start();
        return combinedFuture;
    }

    /**
     * Returns the response from the held mediation adapter. A RemoteException is rethrown wrapped
     * in AdapterCallException, and other exceptions pass through unchanged.
     */
    @Override
    public zzed getAdResponse() throws AdapterCallException {
        AdapterHolder adapterHolder = (AdapterHolder) target;
        try {
            return ((MediationAdapter) adapterHolder.adapter).getResponse();
        } catch (RemoteException e) {
            throw new AdapterCallException(e);
        }
    }

    @Override
    public void accept(Object obj) {
        // The only method that branches on kind. Any kind other than 21 or 23 takes the default
        // path, which needs a PendingEvent as target.
        switch (kind) {
            // Wraps the engine in a new session and completes the stored request's future with it.
            case 21: {
                JsEngine engine = (JsEngine) obj;
                zze.zza("Getting a new session for JS Engine.");
                JsEngineSession session = new JsEngineSession(engine);
                ((SettableFuture) ((JsSessionRequest) target).result).set(session);
                return;
            }
            // The stored error object is delivered to the listener passed in.
            case 23:
                ((AdFailureListener) obj).onAdFailedToLoad((com.google.android.gms.ads.internal.client.zze) target);
                return;
            // Delivers the stored event's source and payload to the subscriber.
            default: {
                EventSubscriber subscriber = (EventSubscriber) obj;
                PendingEvent event = (PendingEvent) target;
                subscriber.onEvent((EventSource) event.source, event.payload);
                return;
            }
        }
    }

    /**
     * A null webview fails the future with AdLoadError code 1. Otherwise a "/video" handler wired
     * to the same future is registered, and then the video is started.
     */
    @Override
    public void onVideoWebviewReady(Object obj) {
        VideoWebView webView = (VideoWebView) obj;
        SettableFuture result = (SettableFuture) target;
        if (webView != null) {
            // The handler is added before startVideo, so it is in place when the video starts. Its
            // listener receives the same future with tag 22.
            webView.addHandler("/video", new MessageHandlerAdapter(new VideoEventListener(result, (byte) 22), (byte) 6));
            webView.startVideo();
            return;
        }
        result.setException(new AdLoadError(1, "Missing webview from video view future."));
    }

    /**
     * Flips the coordinator's suspended flag while holding its lock, so the callbacks run with the
     * lock held.
     */
    @Override
    public void toggleConnection(int cause) {
        ConnectionCoordinator coordinator = (ConnectionCoordinator) target;
        Lock lock = coordinator.lock;
        lock.lock();
        try {
            // Leaving suspension notifies the callbacks and then clears both stored results, so
            // the next onConnected or onConnectionFailed starts from nulls.
            if (coordinator.suspended) {
                coordinator.suspended = false;
                coordinator.callbacks.onConnectionSuspended(cause);
                coordinator.localResult = null;
                coordinator.remoteResult = null;
            } else {
                // Entering suspension sets the flag before the remote client is suspended with the
                // same cause.
                coordinator.suspended = true;
                coordinator.remoteClient.suspend(cause);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Subtracts the top margin from the decorated top. For example, 120 − 8 = 112. The view's
     * layout params must be RecyclerView.LayoutParams.
     */
    @Override
    public int getViewTop(View view) {
        return ((RecyclerView.LayoutManager) target).getDecoratedTop(view) - ((RecyclerView.LayoutParams) view.getLayoutParams()).topMargin;
    }

    /**
     * Adds the bottom margin to the decorated bottom. For example, 400 + 8 = 408.
     */
    @Override
    public int getViewBottom(View view) {
        return ((RecyclerView.LayoutManager) target).getDecoratedBottom(view) + ((RecyclerView.LayoutParams) view.getLayoutParams()).bottomMargin;
    }

    @Override
    public int getTopPadding() {
        return ((RecyclerView.LayoutManager) target).getPaddingTop();
    }

    /**
     * Returns the y of the bottom content edge, not a span from the top padding. For example, a
     * height of 800 with a bottom padding of 16 gives 784.
     */
    @Override
    public int getVisibleHeight() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) target;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public View getChildAt2(int index) {
        return ((RecyclerView.LayoutManager) target).getChildAt(index);
    }

    /**
     * A null view gives a rect of all zeros. Otherwise the shared two-int buffer receives the
     * screen position, and the buffer is reused, so each call overwrites the previous coordinates.
     */
    @Override
    public JSONObject getViewLocationInfo(View view) {
        int[] iArr = (int[]) target;
        if (view == null) {
            return ViewJson.rect(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(iArr);
        return ViewJson.rect(iArr[0], iArr[1], width, height);
    }

    /**
     * Records a fixed result as the local result and runs checkResults under the coordinator's
     * lock. The Bundle is not read.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ConnectionCoordinator coordinator = (ConnectionCoordinator) target;
        Lock lock = coordinator.lock;
        lock.lock();
        try {
            coordinator.localResult = ConnectionResult.f;
            coordinator.checkResults();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Stores the given failure as the local result and reruns checkResults while holding the same
     * lock.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ConnectionCoordinator coordinator = (ConnectionCoordinator) target;
        Lock lock = coordinator.lock;
        lock.lock();
        try {
            coordinator.localResult = connectionResult;
            coordinator.checkResults();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Puts the loaded ad into the cache under the key's id.
     */
    @Override
    public void onAdLoaded() {
        AdLoadRequest request = (AdLoadRequest) target;
        ((AdCache) request.cache).entries.put(((AdKey) request.key).id, (CachedAd) request.ad);
    }

    /**
     * Checks exactly the first two sources in the target array, so the array must hold at least
     * two entries.
     */
    @Override
    public boolean isSupported(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((MessageInfoSource[]) target)[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first of the two sources that supports the class supplies the factory. If neither does,
     * a warning is logged and null is returned.
     */
    @Override
    public MessageInfo getFactoryFor(Class cls) {
        for (int i = 0; i < 2; i++) {
            MessageInfoSource source = ((MessageInfoSource[]) target)[i];
            if (source.isSupported(cls)) {
                return source.getFactoryFor(cls);
            }
        }
        CoroutineUtils.warn("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    /**
     * Logs the failure and then fails the stored future with the throwable it received.
     */
    @Override
    public void onLoadError(Throwable th) {
        zzo.zzf("Failed to load media data due to video view load failure.");
        ((SettableFuture) target).setException(th);
    }

    @Override
    public long convertToFrame(long timeUs) {
        FlacStreamMetadata streamInfo = (FlacStreamMetadata) target;
        String str = Util.DEVICE;
        // The sample index is timeUs * sampleRate / 1,000,000, clamped to [0, totalSamples - 1].
        // For example, 2,500,000 µs at a rate of 30 gives 75, which becomes 59 when totalSamples
        // is 60. With totalSamples 0 the upper bound is -1 and the result is 0.
        long scaled = timeUs * streamInfo.sampleRate;
        long frameCount = streamInfo.totalSamples;
        // A negative timeUs gives a negative product, which the max clamps to 0. For example, −100
        // µs maps to frame 0.
        return Math.max(0L, Math.min(scaled / 1000000L, frameCount + -1L));
    }
}
