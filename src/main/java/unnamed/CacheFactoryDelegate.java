/*
 * Forwards cache calls to a factory that arrives later in delegate: post, set and create pass
 * through once delegate is a CacheFactory, while the other methods always return empty or zero
 * results. Before then, post and set are dropped, and create returns a stub that a PendingProvider
 * fills in when ready.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class CacheFactoryDelegate implements CacheFactory {
    /**
     * Volatile, so each call sees a delegate swapped in by another thread.
     */
    public volatile Object delegate;

    @Override
    public final void post(String key, String name, Bundle bundle) {
        Object obj = this.delegate;
        if (obj instanceof CacheFactory) {
            ((CacheFactory) obj).post(key, name, bundle);
        }
    }

    @Override
    public final void clear(String key) {
    }

    @Override
    public final List getEntries(String key) {
        return Collections.emptyList();
    }

    @Override
    public final Map getAll(boolean flag) {
        return Collections.emptyMap();
    }

    @Override
    public final void set(Object value, String key) {
        Object obj = this.delegate;
        if (obj instanceof CacheFactory) {
            ((CacheFactory) obj).set(value, key);
        }
    }

    @Override
    public final void register(CacheEvent event) {
    }

    @Override
    public final int getLimit(String key) {
        return 0;
    }

    @Override
    public final CacheBackend create(String key, CacheConfig cacheConfig) {
        Object obj = this.delegate;
        if (obj instanceof CacheFactory) {
            return ((CacheFactory) obj).create(key, cacheConfig);
        }
        // Not ready yet: hand out a stub that is filled in once the real factory arrives.
        PendingProvider provider = (PendingProvider) obj;
        CacheBackendStub stub = new CacheBackendStub();
        stub.names = new HashSet();
        provider.whenReady(new PreferenceNotifier(stub, key, cacheConfig, (byte) 10));
        return stub;
    }
}
