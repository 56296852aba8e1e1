/*
 * Receives the outcome of a credentials request: a key and secret, or an error text.
 */
package unnamed;

public abstract interface CredentialsCallback {
   public abstract void onCredentialsRequestSuccess(String key, String secret);

   public abstract void onCredentialsRequestFailed(String error);
}
