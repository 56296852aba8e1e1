package unnamed;

/**
 * TaskRunnable2's kind 18, the chat list's next page for the other version of the main tabs
 * (package unnamed: ChatMainFragment, posted by InfiniteScrollListenerOtherVersion), moved out of
 * TaskRunnable2.java unchanged. The app builds and shows the Java ChatMainFragment of
 * emotion.onekm.ui.chat.fragment. The file stays out of the build (build/excluded.txt) with that
 * version.
 */
public final class TaskRunnable2OtherVersion implements Runnable {
   public final byte kind;
   public final Object target;
   public final Object argument;

   public TaskRunnable2OtherVersion(Object target, Object argument, byte kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 18 -> {
            ChatMainFragment fragment = (ChatMainFragment)this.target;
            InfiniteScrollListenerOtherVersion listener = (InfiniteScrollListenerOtherVersion)this.argument;
            // While a load is in progress the listener's loading flag is cleared and no second
            // load starts.
            if (fragment.loadingInProgress) {
               listener.isLoading = false;
            } else {
               fragment.loadChatList(false);
            }
         }
         default -> throw new IllegalArgumentException("TaskRunnable2OtherVersion has no kind " + this.kind);
      }

   }
}
