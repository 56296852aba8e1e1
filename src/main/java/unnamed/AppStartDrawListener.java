/*
 * Counts draw passes: on every onDraw callback it increments field t of the AppStartTrace given to
 * the constructor.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class AppStartDrawListener implements ViewTreeObserver.OnDrawListener {
  public final AppStartTrace trace;

  public AppStartDrawListener(AppStartTrace appStartTrace) {
    this.trace = appStartTrace;
  }

  @Override
  public final void onDraw() {
    this.trace.t++;
  }
}
