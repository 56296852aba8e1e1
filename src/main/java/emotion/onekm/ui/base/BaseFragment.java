/*
 * Shared base for the app's fragments. Each lifecycle callback logs the concrete subclass name to
 * Crashlytics and MaLog, and a loading dialog created in onCreate backs the show and close
 * helpers.
 */
package emotion.onekm.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quavotor.utility.MaLog;

import emotion.onekm.OnekmApplication;
import emotion.onekm.utils.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    /**
     * Null until onCreate, so showLoadingDialog and closeLoadingDialog do nothing before then.
     */
    public LoadingDialog mProgressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from getActivity(), so it is tied to the host activity the fragment is attached to
        // during onCreate.
        mProgressDialog = new LoadingDialog(getActivity());

        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onCreate");
        MaLog.d("[####]", this.getClass().getSimpleName() + " onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onCreateView");
        MaLog.d("[####]", this.getClass().getSimpleName() + " onCreateView");
        // Returns Fragment's default view, which is null unless a layout id was passed to the
        // Fragment constructor. A subclass that needs a view must override this method.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onViewCreated");
        MaLog.d("[####]", this.getClass().getSimpleName() + " onViewCreated");
    }

    @Override
    public void onDestroyView() {
        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onDestroyView");
        MaLog.d("[####]", this.getClass().getSimpleName() + " onDestroyView");
        // The log is written before super so the entry comes ahead of the view teardown.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onDestroy");
        MaLog.d("[####]", this.getClass().getSimpleName() + " onDestroy");
        super.onDestroy();
    }

    /**
     * Only delegates to Fragment; no extra memory handling happens here.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onResume");
        MaLog.d("[####]", this.getClass().getSimpleName() + " onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onPause");
        MaLog.d("[####]", this.getClass().getSimpleName() + " onPause");
    }

    /**
     * Returns the application-wide remote config instance, shared with BaseActivity.
     */
    public FirebaseRemoteConfig getFirebaseRemoteConfig(){
        return OnekmApplication.getInstance().getFirebaseRemoteConfig();
    }

    /*****************************************************************
     * Common Function
     ******************************************************************/
    public void showLoadingDialog()
    {
        try {
            // Shows only when not already showing, so repeated calls don't stack. Exceptions are
            // printed and swallowed.
            if (mProgressDialog !=null && !mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void closeLoadingDialog()
    {
        try{
            // Null-guarded dismiss. Any exception from dismissing is printed and otherwise
            // ignored.
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
