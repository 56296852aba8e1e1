/*
 * Finishes a service connection attempt for its owner. Success reports RESULT_SUCCESS through the
 * owner's zzc. Failure either calls zzf(16) when local fallback is enabled and zzg holds, or
 * reports the result through zzc and then notifies the owner's connection-failed handler.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ClientConnectionCallback extends ServiceCallTask {
   public final GmsServiceClient owner;

   public ClientConnectionCallback(GmsServiceClient owner, int statusCode, Bundle resolution) {
      super(owner, statusCode, resolution);
      this.owner = owner;
   }

   @Override
   public final boolean handleSuccess() {
      this.owner.zzc.reportResult(ConnectionResult.RESULT_SUCCESS);
      return true;
   }

   @Override
   public final void handleFailure(ConnectionResult result) {
      GmsServiceClient owner = this.owner;
      // Both conditions must hold; on this path the failure is neither reported nor passed to
      // onConnectionFailed.
      if (owner.enableLocalFallback() && owner.zzg()) {
         owner.zzf(16);
         return;
      }
      owner.zzc.reportResult(result);
      owner.onConnectionFailed(result);
   }
}
