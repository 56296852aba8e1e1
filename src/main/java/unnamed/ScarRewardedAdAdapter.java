/*
 * Adapts a SCAR rewarded-ad handler and a FullScreenAdLoader listener to ScarRewardedAdBase. Three
 * callback objects are each built from this adapter and a byte tag. They are created by field
 * initializers, which run before the constructor body stores the handler and the listener.
 */
package unnamed;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class ScarRewardedAdAdapter extends ScarRewardedAdBase {
    public final AdCallbackDispatcher bluetoothHandler = new AdCallbackDispatcher(this, (byte)1);
    public final ActionMenuCallback audioFocusHandler = new ActionMenuCallback(this, (byte)3);
    public final AdEventDispatcher speakerHandler = new AdEventDispatcher(this, (byte)3);
    public final ScarRewardedAdHandler scarHandler;
    public final FullScreenAdLoader adapterListener;

    public ScarRewardedAdAdapter(ScarRewardedAdHandler handler, FullScreenAdLoader adapterListener) {
      this.scarHandler = handler;
      this.adapterListener = adapterListener;
   }
      
}
