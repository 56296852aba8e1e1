/*
 * Callback that receives a ResultSource with an untyped extra value.
 */
package unnamed;

public interface ResultCallback {
  void onResult(ResultSource result, Object extra);
}
