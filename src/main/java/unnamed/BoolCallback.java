/*
 * Single-method callback that receives one boolean value.
 */
package unnamed;

public interface BoolCallback
{
    void onChanged(final boolean value);
}
