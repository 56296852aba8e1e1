/*
 * Configures Glide for the app. applyOptions sets the memory cache, the bitmap pool and the disk
 * cache. registerComponents makes Glide fetch GlideUrl images through an OkHttp client built on
 * the platform's default trust store. If building that client throws, the error is logged and
 * Glide keeps its default network loader.
 */
package emotion.onekm.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.Registry;
import unnamed.DiskCacheFactory;
import unnamed.Id3Options;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

public class OneKmGlideModule extends AppGlideModule implements GlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder SlotCallback) {
        // The memory cache uses the default calculated size. A second calculator, sized for three
        // screens' worth of bitmaps, sets the pool; the builders are kept separate so the screen
        // count changes only the pool.
        MemorySizeCalculator.Builder builder = new MemorySizeCalculator.Builder(context);
        MemorySizeCalculator memoryConfig = builder.build();
        SlotCallback.setMemoryCache(new LruResourceCache(memoryConfig.getMemoryCacheSize()));
        MemorySizeCalculator.Builder builder2 = new MemorySizeCalculator.Builder(context);
        builder2.setBitmapPoolScreens(3.0f);
        MemorySizeCalculator memoryConfig2 = builder2.build();
        SlotCallback.setBitmapPool(new LruBitmapPool(memoryConfig2.getBitmapPoolSize()));
        SlotCallback.setDiskCache(new DiskCacheFactory(context, 104857600L));
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient client;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext instance = SSLContext.getInstance("SSL");
            instance.init(null, trustManagers, new SecureRandom());
            SSLSocketFactory socketFactory = instance.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Only the first trust manager is used; if this cast fails, the exception is caught
            // below like any other.
            X509TrustManager x509TrustManager = (X509TrustManager) trustManagers[0];
            // Installs the SSL socket factory and its trust manager on the builder
            builder.sslSocketFactory(socketFactory, x509TrustManager);
            client = new OkHttpClient(builder);
        } catch (Exception e) {
            // Returning here skips the replace call, so Glide keeps loading with its built-in
            // loader instead of failing.
            Id3Options.logError(e);
            return;
        }
        // Replaces every GlideUrl-to-InputStream loader with one backed by this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
