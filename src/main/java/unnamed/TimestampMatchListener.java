/*
 * Records whether onResult was ever handed the exact target object given at construction,
 * comparing by reference. found is set once and never reset.
 */
package unnamed;

public final class TimestampMatchListener implements ResultCallback {
  public boolean found;
  public final MatchTarget target;

  public TimestampMatchListener(MatchTarget target) {
    this.target = target;
  }

  @Override
  public final void onResult(ResultHolder resultHolder, Object v) {
    if (v == target) {
      found = true;
    }
  }
}
