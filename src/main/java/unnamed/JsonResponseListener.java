/*
 * Decodes a JSON string response into RequestParams with Gson and hands it to a wrapped listener,
 * which may be null, passing errors through unchanged.
 */
package unnamed;

public class JsonResponseListener implements NetworkResponseListener {
   final NetworkResponseListener listener;

   public JsonResponseListener(NetworkResponseListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onException(int code, Exception exception) {
      NetworkResponseListener listener = this.listener;
      if (listener != null) {
         listener.onException(code, exception);
      }
   }

   @Override
   public final void onResponse(Object response) {
      // Parsing sits outside the try, so a failed parse propagates to the caller; only exceptions
      // from the wrapped onResponse become onException with code 500.
      RequestParams params = VelmeRenConstants.getGson().fromJson((String)response, RequestParams.class);

      try {
         NetworkResponseListener listener = this.listener;
         if (listener != null) {
            listener.onResponse(params);
            return;
         }
      } catch (Exception exception) {
         NetworkResponseListener listener = this.listener;
         if (listener != null) {
            listener.onException(500, exception);
         }
      }
   }
}
