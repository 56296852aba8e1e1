/*
 * Callback contract that receives a changed boolean flag.
 */
package unnamed;

public interface FlagCallback
{
    public abstract void onFlagChanged(boolean flag);
}
