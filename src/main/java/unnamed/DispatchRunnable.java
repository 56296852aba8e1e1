/*
 * Runs one of several UI actions chosen by kind, on a target whose type depends on the kind. The
 * actions reset the video trim preview, move from the splash screen to the main tab screen, show
 * the launch connection-error dialog, detach a view from its parent, or hand a received MQTT
 * payload to VelmeRenManager. As a Runnable, it carries the target and kind to whatever thread or
 * handler runs it later.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;


import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.SplashActivity;
import emotion.onekm.ui.say.activity.SayVideoTrimActivity;


/**
 * kind 에 따라 target 에 대한 작업을 실행하는 Runnable .
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the action in run(). The target must have the type that case casts to, or run throws
     * ClassCastException. The library-copy kinds stand in DispatchRunnableLibraryCopies.java, out of
     * the build; run throws IllegalArgumentException for them.
     */
    public final byte kind;
    public final Object target;

    public DispatchRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Shows the play icon again, pauses playback and seeks back to the activity's
                // seekPosition, cast to int.
                VideoTrimHolder holder = (VideoTrimHolder) target;
                SayVideoTrimActivity activity = (SayVideoTrimActivity) holder.activity;
                ((ImageView) activity.binding.playImageview).setVisibility(View.VISIBLE);
                ((VideoView) activity.binding.mediaVideoview).pause();
                ((VideoView) activity.binding.mediaVideoview).seekTo((int) activity.seekPosition);
                return;
            }
            case 6: {
                SplashActivity activity = (SplashActivity) target;
                int launchState = SplashActivity.launchState;
                try {
                    // CLEAR_TOP closes activities above an existing MainTabActivity in the task.
                    // The tab, landing and channel extras are added only when their key value is
                    // non-empty.
                    Intent i = new Intent(activity, MainTabActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (!TextUtils.isEmpty(activity.tab)) {
                        i.putExtra("strTab", activity.tab);
                        // strSubtab and strId are sent whenever strTab is, even if they are empty
                        // or null.
                        i.putExtra("strSubtab", activity.subTab);
                        i.putExtra("strId", activity.tabId);
                    }

                    if (!TextUtils.isEmpty(activity.landingTab)) {
                        i.putExtra("landing_tab", activity.landingTab);
                        i.putExtra("landing_id", activity.landingId);
                    }

                    if (!TextUtils.isEmpty(activity.channelUrl)) {
                        i.putExtra("channelUrl", activity.channelUrl);
                    }

                    activity.startActivity(i);
                    // A non-empty isFirst preference picks a fade transition; an absent or empty
                    // one starts the main screen with no animation.
                    String s = AppPrefs.getOtherString(activity, "isFirst");
                    if (s != null && s.length() != 0) {
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        activity.overridePendingTransition(0, 0);
                    }

                    // The splash finishes after starting the main screen so back does not return
                    // to it; if anything above throws, the exception is printed and the splash
                    // stays open.
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }
            case 7: {
                ViewModelFactory factory = (ViewModelFactory) target;
                SplashActivity activity = (SplashActivity) factory.activity;
                try {
                    String title = activity.getString(R.string.alert_1km_notification_title);
                    String content = activity.getString(R.string.launch_error_connection);
                    String cancel = activity.getString(R.string.common_cancel);
                    String retry = activity.getString(R.string.common_retry);
                    // Cancel closes the splash; retry sends main.do again.
                    Function0<Unit> cancelListener = () -> { activity.finish(); return Unit.INSTANCE; };
                    Function0<Unit> retryListener = () -> { activity.continueLaunch(); return Unit.INSTANCE; };
                    // The dialog offers retry as the positive button and cancel as the negative
                    // one.
                    AlertDialogBuilder2 dialogBuilder2 = new AlertDialogBuilder2(activity);
                    dialogBuilder2.title = title;
                    dialogBuilder2.message = content;
                    dialogBuilder2.negativeText = cancel;
                    dialogBuilder2.positiveText = retry;
                    dialogBuilder2.positiveListener = retryListener;
                    dialogBuilder2.negativeListener = cancelListener;
                    dialogBuilder2.show();
                } catch (Exception e) {
                    // If building or showing the dialog throws, a short connection-error toast
                    // replaces it and the splash closes.
                    Toast.makeText(activity, activity.getResources().getString(R.string.common_error_connection), Toast.LENGTH_SHORT).show();
                    activity.finish();
                }

                return;
            }
            case 10: {
                ViewRemover remover = (ViewRemover) target;
                View view = remover.view;
                // A view with no parent, or with a parent that is not a ViewGroup, is left as it
                // is.
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(view);
                }
                return;
            }
            case 12:
                // The target is the raw message bytes, passed unchanged to
                // VelmeRenManager.onMqttMessage.
                byte[] receivedMessage = (byte[]) target;
                VelmeRenManager.onMqttMessage(receivedMessage);
                return;
            default:
                // Every kind other than 0, 6, 7, 10 and 12 reaches this throw.
                throw new IllegalArgumentException("DispatchRunnable kind " + kind + " is a library copy kept in DispatchRunnableLibraryCopies.java, out of the build");
        }
    }
}
