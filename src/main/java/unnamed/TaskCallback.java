/*
 * One callback object whose target's type depends on the method called: Task completion feeds a
 * TaskFuture, audio sink errors go to an AudioRenderer's dispatcher, accept acts by kind, and
 * getInstance delegates to a CipherFactory; a mismatched target fails the cast.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public final class TaskCallback implements SinkListener, OnCompleteListener, EngineProvider {
    public final byte kind;
    public final Object target;

   /**
    * Keeps only format, with kind 2, which routes accept to onTracksChanged; timeline and extra
    * are not stored.
    */
   public TaskCallback(MediaTimeline timeline, Format2 format, PlaybackOptions extra) {
      this.kind = 2;
      this.target = format;
   }

   public TaskCallback(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   public void onAudioSinkError(Exception error) {
      Assertions2.logError("MediaCodecAudioRenderer", "Audio sink error", error);
      AudioRenderer renderer = (AudioRenderer)this.target;
      FormatInfo dispatcher = renderer.eventDispatcher;
      Handler handler = (Handler)dispatcher.handler;
      // The error is posted only when the dispatcher has a handler; with none it is logged but not
      // delivered.
      if (handler != null) {
         handler.post(new EventRunnable(dispatcher, error, (byte) 5));
      }

   }

   @Override
   public final void onComplete(Task task) {
      FutureBase future = (TaskFuture)this.target;
      // Checked in order: cancellation, success, then a failure exception; a failed task with no
      // exception reaches Checks2.fail().
      if (task.isCanceled()) {
         future.cancel(false);
         return;
      }

      if (task.isSuccessful()) {
         future.set(task.getResult());
         return;
      }

      Exception exception = task.getException();
      if (exception != null) {
         future.setException(exception);
         return;
      }

      Checks2.fail();
   }

   @Override
   public final void accept(Object obj) {
      // Kind 0 notifies the listener of a change; any other kind, including 2, passes the stored
      // format to onTracksChanged.
      switch (this.kind) {
         case 0 -> {
            ListenerTarget listener = (ListenerTarget)obj;
            int flags = ClientState.flags;
            ((ListenerOwner)this.target).getClass();
            listener.notifyChanged();
         }
         default -> ((MediaEventListener)obj).onTracksChanged((Format2)this.target);
      }

   }

   @Override
   public Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
      return ((CipherFactory)this.target).create(algorithm, null);
   }
}
