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

import unnamed.AdManagerComponent;
import unnamed.BitmapPoolFactory;
import unnamed.CodedReader;
import unnamed.CompareUtils;
import unnamed.ComponentRegistry;
import unnamed.DiskCacheFactory;
import unnamed.Id3Options;
import unnamed.MemoryCacheFactory;
import unnamed.MemoryConfigBuilder;
import unnamed.OkHttpClientFactory;

/**
 * Glide module that sizes the memory cache, bitmap pool and disk cache, and sends Glide's network
 * loads through OkHttp.
 */
public class OneKmGlideModule extends CompareUtils {
    @Override
    public final void applyOptions(Context context, AdManagerComponent SlotCallback) {
        MemoryConfigBuilder builder = new MemoryConfigBuilder(context);
        CodedReader memoryConfig = new CodedReader(builder);
        SlotCallback.memoryCacheFactory = new MemoryCacheFactory(memoryConfig.calculator);
        MemoryConfigBuilder builder2 = new MemoryConfigBuilder(context);
        // Only the bitmap-pool calculation uses the 3.0 screen multiplier. The memory cache keeps
        // the builder's defaults.
        builder2.screenMultiplier = 3.0f;
        CodedReader memoryConfig2 = new CodedReader(builder2);
        SlotCallback.bitmapPoolFactory = new BitmapPoolFactory(memoryConfig2.bitmapPool);
        // 104857600 bytes = 100 × 1024 × 1024, so 100 MiB of disk cache.
        SlotCallback.diskCacheFactory = new DiskCacheFactory(context, 104857600L);
    }

    @Override
    public final void registerComponents(Context context, Glide glide, ComponentRegistry registry) {
        OkHttpClient client;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext instance = SSLContext.getInstance("SSL");
            instance.init(null, trustManagers, new SecureRandom());
            SSLSocketFactory socketFactory = instance.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The cast assumes the first trust manager is X509. If it is not, the exception is
            // caught below.
            X509TrustManager x509TrustManager = (X509TrustManager) trustManagers[0];
            // Installs the SSL socket factory and its trust manager on the builder
            if (!socketFactory.equals(builder.p) || !x509TrustManager.equals(builder.q)) {
                builder.B = null;
            }
            builder.p = socketFactory;
            builder.v = Platform.b.c(x509TrustManager);
            builder.q = x509TrustManager;
            client = new OkHttpClient(builder);
        } catch (Exception e) {
            // On any failure no client is registered, so the registry is left as it was.
            Id3Options.logError(e);
            return;
        }
        registry.setClient(new OkHttpClientFactory(client));
    }
}
