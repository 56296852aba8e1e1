/*
 * Callback that receives one result value, passed untyped as an Object.
 */
package unnamed;

public interface ResultCallback3 {

    void onResult(Object value);
}
