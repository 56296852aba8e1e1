package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;

import emotion.onekm.R;

/**
 * The base of the main tab fragments: the loading dialog of emotion.onekm.ui.base.BaseFragment,
 * screen events for Firebase Analytics, and the shared alert and error toast.
 */
public abstract class BaseFragment extends emotion.onekm.ui.base.BaseFragment {
    /** presentAlertDialog's mode for buttons that stand one above the other. */
    public static final int MODE_VERTICAL_BUTTON = 1;

    public final void showProgress() {
        showLoadingDialog();
    }

    public final void hideProgress() {
        closeLoadingDialog();
    }

    /** Closes the loading dialog with the view, so it does not outlive the fragment's window. */
    public final void releaseResources() {
        closeLoadingDialog();
    }

    /** Logs the event to Firebase Analytics; a fragment without a context logs nothing. */
    public final void logEvent(Bundle params, String eventName) {
        Context context = getContext();
        if (context != null) {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
        }
    }

    /**
     * Shows a message with a positive and a negative button; both only close it. AlertDialog
     * lays the buttons out, one above the other when they do not fit side by side, so the mode
     * needs no handling of its own.
     */
    public final void presentAlertDialog(String title, String message, int mode, String positiveText, String negativeText) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, null)
                .show();
    }

    public final void showErrorToastMessage() {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, R.string.common_error_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
