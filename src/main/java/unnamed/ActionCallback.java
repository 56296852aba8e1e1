/*
 * Callback contract with paired start and stop notifications for an action.
 */
package unnamed;

public interface ActionCallback
{
    public abstract void onStart();
    public abstract void onStop();
}
