package unnamed;

import emotion.onekm.ui.login.fragment.EmailVerificationFirstFragment;

import kotlin.jvm.functions.Function0;

/**
 * The first e-mail verification page shares its view model with its activity: kind 0 gives the
 * activity's view model store, 1 its default creation extras and 2 its default factory.
 */
public final class FirstViewModelProvider implements Function0<Object> {
    public final EmailVerificationFirstFragment fragment;
    public final int kind;

    public FirstViewModelProvider(EmailVerificationFirstFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
