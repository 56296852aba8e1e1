/*
 * Collects a base URL, an optional OkHttpClient and added factories, then assembles a RestClient
 * in build. setBaseUrl must succeed before build, which otherwise reports "Base URL required." and
 * returns null. build falls back to a new OkHttpClient, merges the caller's entries with platform
 * defaults, and hands RestClient unmodifiable lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class RetrofitBuilder {
    public final ArrayList converterFactories = new ArrayList();
    public final ArrayList interceptors = new ArrayList();
    public OkHttpClient client;
    public HttpUrl baseUrl;

    public final void addConverterFactory(BodyConverterFactory factory) {
        this.converterFactories.add(factory);
    }

    public final void setBaseUrl(String url) {
        Objects.requireNonNull(url, "baseUrl == null");
        // A null url is rejected above, before parsing.
        HttpUrl httpUrl = HttpUrl.j.b(url);
        List<String> pathSegments = httpUrl.f;
        // The URL is stored only when the list's final entry is an empty string; any other value
        // goes to FirebaseCallbackAdapter.throwIllegalWith with the "baseUrl must end in /: "
        // message.
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            this.baseUrl = httpUrl;
            return;
        }
        FirebaseCallbackAdapter.throwIllegalWith(httpUrl, "baseUrl must end in /: ");
    }

    public final RestClient build() {
        if (this.baseUrl != null) {
            OkHttpClient client = this.client;
            OkHttpClient callFactory;
            if (client == null) {
                callFactory = new OkHttpClient();
            } else {
                callFactory = client;
            }

            CallbackExecutor platform = PlatformDefaults.callbackExecutor;
            DefaultFactories platformInterceptor = PlatformDefaults.defaultFactories;
            ArrayList interceptors = this.interceptors;
            // Caller-added entries are copied first, so they precede the platform call adapter
            // factories appended next.
            ArrayList executors = new ArrayList(interceptors);
            List addedInterceptorCallAdapterFactories = platformInterceptor.callAdapterFactories(platform);
            executors.addAll(addedInterceptorCallAdapterFactories);
            List defaultCallAdapterFactories = platformInterceptor.converterFactories();
            int i = defaultCallAdapterFactories.size();
            ArrayList converterFactories = this.converterFactories;
            int factoryCount = converterFactories.size();
            // Room for one built-in StandardConverters plus the caller's and platform converters;
            // for example, 2 caller factories and 1 platform factory give 4.
            int capacity = factoryCount + 1 + i;
            ArrayList factories = new ArrayList(capacity);
            // The final order is StandardConverters, then the caller's factories, then the
            // platform defaults.
            factories.add(new StandardConverters((byte) 0));
            factories.addAll(converterFactories);
            factories.addAll(defaultCallAdapterFactories);
            HttpUrl baseUrl = this.baseUrl;
            // Both lists are wrapped fresh copies, so later addConverterFactory calls on this
            // builder do not reach an already built RestClient, and the wrappers reject changes.
            List converters = Collections.unmodifiableList(factories);
            List adapters = Collections.unmodifiableList(executors);
            addedInterceptorCallAdapterFactories.size();
            return new RestClient(callFactory, baseUrl, converters, adapters, platform);
        } else {
            // build reaches the null return only if reportError returns normally, so callers must
            // set a base URL first.
            ErrorReporter3.reportError("Base URL required.");
            return null;
        }
    }

}
