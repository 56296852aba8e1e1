/*
 * Runs one of several small UI actions against the target object, chosen by the kind byte fixed at
 * construction. Each kind casts target to a different type, so kind and target must be paired
 * correctly or run fails with ClassCastException. The actions include showing completion dialogs,
 * advancing a banner, hiding the keyboard or views, opening a profile screen, forwarding
 * completion and showing the soft keyboard. Any kind without a case throws
 * IllegalArgumentException.
 */
package unnamed;

import emotion.onekm.utils.ui.CommonUiControl;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivityAuthorizeBinding;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.translate.AdditionalPasswordActivity;
import emotion.onekm.ui.translate.ChangeIdActivity;
import emotion.onekm.utils.AlarmCenterActivity;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.collections.builders.SetBuilder;
import kotlin.io.CloseableKt;

public final class TaskRunnable3 implements Runnable {
    public final byte kind;
    public final Object target;

    public TaskRunnable3(Object owner, byte kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                AdditionalPasswordActivity activity = (AdditionalPasswordActivity) this.target;

                BaseBillingActivity baseBillingActivity = activity.currentActivity;
                // getClass acts as a null check, failing with NullPointerException before a dialog
                // is built on a missing activity.
                baseBillingActivity.getClass();

                String title = activity.getString(R.string.additional_info_point_done);

                // The message resource is formatted with the literal argument 1000cm.
                String message =
                    activity.getString(R.string.additional_info_point_finish, "1000cm");

                String confirm = activity.getString(R.string.common_ok);

                // Only positive text is given, and no confirm action is attached.
                MessageDialog dialog = new MessageDialog(baseBillingActivity);
                dialog.title = title;
                dialog.message = message;
                dialog.negativeText = null;
                dialog.positiveText = confirm;
                dialog.onConfirm = null;
                dialog.show();
                return;
            }
            case 4: {
                AlarmCenterActivity alarmActivity = (AlarmCenterActivity) this.target;

                // The next run of taskRunnable is scheduled 3000 ms ahead, before the page is
                // changed.
                alarmActivity.handler
                    .postDelayed(alarmActivity.taskRunnable, 3000);

                int currentItem =
                    alarmActivity.bannerViewPager.getCurrentItem();
                // Wraps to the first page after the last. With 4 items, index 3 goes to 0 and
                // index 1 goes to 2.
                int nextItem =
                    currentItem == alarmActivity.items.size() - 1 ? 0 : currentItem + 1;
                alarmActivity.bannerViewPager.setCurrentItem(nextItem);
                return;
            }
            case 8: {
                AuthorizeActivity authorizeActivity = (AuthorizeActivity) this.target;
                String token = authorizeActivity.snsToken;
                int requestCode = AuthorizeActivity.requestCode;
                View focusedView = authorizeActivity.activity.getCurrentFocus();
                ActivityAuthorizeBinding binding = authorizeActivity.binding;
                // token is null-checked either way, but the keyboard is hidden only when focus is
                // outside both the ID and password fields.
                if (focusedView == binding.idEditText || focusedView == binding.passwordEditText) {
                    token.getClass();
                } else {
                    token.getClass();
                    CommonUiControl.hideKeyboard(authorizeActivity.activity);
                }
                return;
            }
            case 11: {
                // Here target is a TaggedCallbackAdapter, and the activity is read from that
                // adapter's own target field.
                ChangeIdActivity activity = (ChangeIdActivity) ((TaggedCallbackAdapter) this.target).target;
                Context context = (Context) activity;
                int initialValue = ChangeIdActivity.initialValue;
                String title = activity.getString(R.string.additional_info_point_done);
                String message =
                    context.getString(R.string.additional_info_point_finish, "1000cm");
                String confirm = activity.getString(R.string.common_ok);

                // Unlike kind 3, confirming this dialog runs an ActivityAction of kind 11 on this
                // context.
                ActivityAction action = new ActivityAction(context, (byte) 11);
                MessageDialog dialog = new MessageDialog(context);
                dialog.title = title;
                dialog.message = message;
                dialog.negativeText = null;
                dialog.positiveText = confirm;
                dialog.onConfirm = action;
                dialog.show();
                return;
            }
            case 12: {
                // The activity comes from the MultiTypeCallback2's target, and its club info is
                // reloaded.
                ClubDetailActivity clubActivity = (ClubDetailActivity) ((MultiTypeCallback2) this.target).target;
                int unset = ClubDetailActivity.UNSET;
                clubActivity.loadClubInfo();
                return;
            }
            case 13: {
                ItemClickListener wrapper = (ItemClickListener) this.target;
                ItemWrapper item = wrapper.wrapper;
                // commentData is used as the Context, so it must also be an Activity for the
                // overridePendingTransition cast below.
                Context context = (Context) item.commentData;
                Intent intent = new Intent(context, UserProfileActivity.class);
                // The user id is turned into a String by concatenation for the userID extra.
                intent.putExtra("userID", "" + ((ClubSayInfo) item.info).userInfo.id);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            }
            // Completion is passed straight to the wrapped delegate.
            case 15:
                ((BufferingSubscriber) this.target).delegate.onComplete();
                return;
            case 17: {
                CommentInputDialog dialog = (CommentInputDialog) this.target;
                dialog.inputEdit.requestFocus();
                // input_method is the value of Context.INPUT_METHOD_SERVICE.
                InputMethodManager inputMethodManager =
                    (InputMethodManager) dialog.context.getSystemService("input_method");
                // Focus is requested first because the keyboard attaches to the focused view.
                inputMethodManager.showSoftInput(dialog.inputEdit, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 20: {
                FrameLayout frameLayout = (FrameLayout) ((FaceTalkActivity) this.target).viewBinding.exploreContainer;
                // Unlike INVISIBLE, GONE also removes the explore container from layout.
                frameLayout.setVisibility(View.GONE);
                return;
            }
            case 21: {
                // The root of the holder's binding is removed from layout the same way.
                LinearLayout linearLayout = (LinearLayout) ((LayoutHolder) this.target).binding.root;
                linearLayout.setVisibility(View.GONE);
                return;
            }
            // The kinds that copy library internals and that nothing constructs stand in
            // TaskRunnable3LibraryCopies.java, out of the build.
            default:
                throw new IllegalArgumentException("TaskRunnable3 kind " + this.kind + " is a library copy kept in TaskRunnable3LibraryCopies.java, out of the build");
        }
    }
}
