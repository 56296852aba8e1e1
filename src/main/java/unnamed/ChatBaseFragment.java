/*
 * Extends AppUtil with a public refreshing flag and a ChatViewModelState holder.
 */
package unnamed;

public final class ChatBaseFragment extends AppUtil {
    public boolean refreshing;
    public ChatViewModelState viewModel;
}
