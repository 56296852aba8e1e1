/*
 * Defers one call on the stored object: kind 0 calls startPostponedEnterTransition, and any other
 * kind calls callStartTransitionListener with false.
 */
package unnamed;

public final class TransitionRunnable implements Runnable {
	public final byte kind;
	public final androidx.fragment.app.l fragment;

   public TransitionRunnable(androidx.fragment.app.l fragment, byte kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      androidx.fragment.app.l fragment = this.fragment;
      switch (kind) {
         case 0 -> fragment.startPostponedEnterTransition();
         default -> fragment.callStartTransitionListener(false);
      }

   }
}
