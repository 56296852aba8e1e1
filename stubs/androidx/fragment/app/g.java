// Stand-in for androidx.fragment.app.g, the obfuscated name the code uses for DialogFragment in one
// build of androidx.fragment (the served fragment library names it DialogFragment): a DialogFragment
// with the obfuscated members the code names. d is its dismiss listener, l its dialog, m() dismisses.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class g extends DialogFragment {
    public final DialogInterface.OnDismissListener d = this::onDismiss;
    public Dialog l;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        l = super.onCreateDialog(savedInstanceState);
        return l;
    }

    /** Sets the dialog's theme (setStyle with STYLE_NORMAL). */
    public void q(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    public void m() {
        dismiss();
    }
}
