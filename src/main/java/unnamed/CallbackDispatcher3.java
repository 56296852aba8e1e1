/*
 * Receives a FontResult and, depending on type, either hands it to a ZipSetupHandler or fans it
 * out to every callback waiting under a request key.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackDispatcher3 implements ObjectConsumer {
  public final Object param;
  public final byte type;

    public CallbackDispatcher3(final Object param, final byte type) {
      this.type = type;
      this.param = param;
    }

    @Override
    public final void accept(Object a) {
        switch (type) {
            case 0:
                {
                    FontResult result = (FontResult) a;
                    // A null result is replaced by FontResult(-3), so applyTypefaceResult never
                    // receives null.
                    FontResult a2 = result == null ? new FontResult(-3) : result;

                    ((ZipSetupHandler)param).applyTypefaceResult(a2);

                    return;
                }
            default:
                {
                    FontResult result = (FontResult) a;
                    final MapContainer callbacks;
                    ArrayList<ObjectConsumer> cbs;

                    Object callbacksLock = FontRequestRegistry.lock;
                    // The callback list is read and removed under FontRequestRegistry.lock, so a
                    // second delivery for the same key finds nothing and returns.
                    synchronized (callbacksLock) {
                        callbacks = FontRequestRegistry.pendingCallbacks;
                        cbs = (ArrayList<ObjectConsumer>)callbacks.get((String) param);
                        if (cbs == null) {
                          return;
                        }
                        callbacks.remove((String) param);
                    }

                    // The callbacks run after the lock is released, so other threads can register
                    // new requests while they execute.
                    for (int i = 0; i < cbs.size(); i++) {
                        cbs.get(i).accept(result);
                    }
                    return;
                }
        }
    }
}
