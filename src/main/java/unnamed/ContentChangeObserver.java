/*
 * Reacts to content changes at a URI by recomputing audio capabilities for the target object, with
 * mode picking the target type. Mode 0 probes capabilities from the watcher's context. Any other
 * mode resolves them from the monitor's context, audio settings and routed device. Callbacks
 * arrive on the Handler passed to ContentObserver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioDeviceInfo;
import android.net.Uri;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final byte mode;
    public final Object target;
    public final ContentResolver resolver;
    public final Uri uri;

    public ContentChangeObserver(Object obj, Handler handler, ContentResolver contentResolver, Uri uri, byte b) {
        super(handler);
        this.mode = b;
        this.target = obj;
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean z) {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                // The cast has to match mode; a target of the other type throws ClassCastException
                // on the first change.
                AudioCapabilitiesWatcher watcher = (AudioCapabilitiesWatcher) obj;
                watcher.onCapabilitiesChanged(CapabilityProbe.probe((Context) watcher.context));
                return;
            default:
                AudioDeviceMonitor monitor = (AudioDeviceMonitor) obj;
                monitor.update(AudioCapabilityResolver.resolve((Context) monitor.context, (AudioSettings) monitor.attributes, (AudioDeviceInfo) monitor.routedDevice));
                return;
        }
    }
}
