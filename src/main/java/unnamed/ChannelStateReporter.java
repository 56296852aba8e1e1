/*
 * Records the latest visibility, timestamp and event into one shared state object and, once
 * scheduled is set, serializes that state to JSON and posts it to the listener through the
 * executor. The hidden flag forces the recorded visibility to false whatever the event says.
 * Before scheduling, changes are only recorded, so the state stays current for a later send.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.util.zze;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelStateReporter implements EventSink2 {
   public final Executor executor;
   public boolean hidden = false;
   public ActiveViewListener listener;
   /**
    * Gates whether onStateChanged pushes an update right away; while false, state is only stored.
    */
   public boolean scheduled = false;
   public final ActiveViewJsonBuilder jsonBuilder;
   public final ActiveViewState state = new ActiveViewState();
   public final TimeSource timeSource;

   public ChannelStateReporter(Executor executor, ActiveViewJsonBuilder jsonBuilder, TimeSource timeSource) {
      this.executor = executor;
      this.jsonBuilder = jsonBuilder;
      this.timeSource = timeSource;
   }

   @Override
   public final void onStateChanged(InputEvent2 event) {
      boolean visible = hidden ? false : event.isVisible;
      ActiveViewState state = this.state;
      state.visible = visible;
      // elapsedRealtime counts from boot and is monotonic, so timestamps are unaffected by
      // wall-clock changes.
      state.timestamp = SystemClock.elapsedRealtime();
      state.event = event;
      if (this.scheduled) {
         sendUpdate();
      }
   }

   // Serializes the current state and hands it to the listener on the executor.
   public final void sendUpdate() {
      try {
         JSONObject json = jsonBuilder.toJson(state);
         // The JSON is built even with no listener; in that case nothing is posted.
         if (listener != null) {
            executor.execute(new ActiveViewRunnable(this, json, (byte) 1));
         }
      } catch (JSONException e) {
         // A serialization failure is logged and dropped, and the stored state remains updated.
         zze.zzb("Failed to call video active view js", e);
      }
   }
}
