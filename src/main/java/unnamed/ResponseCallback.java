/*
 * Callback that receives one response object.
 */
package unnamed;

public interface ResponseCallback {
    public void onResponse(Object response);
}
