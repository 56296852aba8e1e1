/*
 * Binder proxy that writes each call's arguments into a Parcel and sends it with BaseStub's
 * transact helpers under the given interface descriptor.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends BaseStub implements EventHandler {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", (byte) 7);
    }

    @Override
    public final void logEvent(String appId, String name, Bundle data, long timestamp) {
        // Arguments go in the order appId, name, bundle, timestamp, and the receiving side must
        // read them in that same order under code 1.
        Parcel parcel = obtainData();
        parcel.writeString(appId);
        parcel.writeString(name);
        ParcelUtil.writeBundle(parcel, data);
        parcel.writeLong(timestamp);
        transact(1, parcel);
    }

    @Override
    public final int getVersion() {
        // Code 2 returns a reply whose first int is the result, and the reply parcel is recycled
        // once that int has been read.
        Parcel reply = transactForReply(2, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
