/*
 * Keeps a control binding and disables both its view and its lock control; the constructor keeps
 * only the binding.
 */
package unnamed;

public final class ViewLockController {
   public final ControlBinding binding;

   public final void disableControls() {
      ControlBinding binding = this.binding;
      binding.view.setEnabled(false);
      binding.lock.setEnabled(false);
   }

   public ViewLockController(ControllerContext controllerContext, ControlBinding binding) {
      this.binding = binding;
   }
}
