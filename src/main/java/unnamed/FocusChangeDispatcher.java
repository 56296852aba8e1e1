/*
 * Serves as one focus-change listener for several screens, with kind choosing which activity
 * target is cast to and how focus changes update it. Kind 1 and every unlisted kind hide a talk
 * panel when focus arrives, kind 2 toggles a selection layout and ripple view, kind 4 restyles an
 * email field and kind 5 forwards the focused view. Kinds 0 and 3 throw.
 */
package unnamed;

import emotion.onekm.utils.ui.CommonUiControl;

import android.view.View;

import emotion.onekm.ui.club.activity.ClubSayReadActivity;
import emotion.onekm.ui.login.InputEmailActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.ui.setting.activity.DropReasonActivity;
import emotion.onekm.ui.store.activity.ItemTodayActivity;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    /**
     * Picks the branch in onFocusChange and so fixes what class target must be; a kind paired with
     * the wrong target fails with ClassCastException on the first focus change, not at
     * construction.
     */
    public final byte kind;
    /**
     * The activity that the branch chosen by kind casts to and updates.
     */
    public final Object target;
    
    public FocusChangeDispatcher(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onFocusChange(final View view, final boolean b) {
        final byte kind = this.kind;
        final Object one = this.target;
        switch (kind) {
            default: {
                // Any kind not listed below, including 6 up to 127 and all negative bytes, lands
                // here, so target must then be a SayReadActivity.
                final SayReadActivity sayReadActivity = (SayReadActivity)one;
                final int requestCode = SayReadActivity.REQUEST_CODE;
                // A visibility of 0 is View.VISIBLE, so gaining focus hides the talk panel only
                // while it is shown; losing focus leaves it as it is.
                if (b && sayReadActivity.binding.llTalk.getRoot().getVisibility() == 0) {
                    sayReadActivity.binding.llTalk.getRoot().setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 5: {
                final ItemTodayActivity itemTodayActivity = (ItemTodayActivity)one;
                final int requestCode = ItemTodayActivity.REQUEST_CODE;
                if (b) {
                    // Dereferences view so a null view fails here with NullPointerException before
                    // onFieldFocused runs; losing focus does nothing for this kind.
                    view.getClass();
                    itemTodayActivity.onFieldFocused(view);
                }
                return;
            }
            case 4: {
                final InputEmailActivity inputEmailActivity = (InputEmailActivity)one;
                final int requestCode = InputEmailActivity.DEFAULT_FLAG;
                // Read once before branching so gaining and losing focus use the same emptiness
                // test.
                final String string = inputEmailActivity.emailEditText.getText().toString();
                if (b) {
                    // The title highlight changes only for an empty field: gaining focus on empty
                    // text raises it, losing focus on empty text lowers it, and typed text leaves
                    // it unchanged on both paths.
                    if (string.length() == 0) {
                        inputEmailActivity.setTitleHighlight(true);
                    }
                    // The styling update runs on every focus change, whatever the text, and ends
                    // the method.
                    CommonUiControl.updateMaterialEditText(inputEmailActivity.currentActivity, inputEmailActivity.titleView, inputEmailActivity.normalView, inputEmailActivity.selectedView, inputEmailActivity.errorView, inputEmailActivity.errorTextView, 1);
                    return;
                }
                if (string.length() == 0) {
                    inputEmailActivity.setTitleHighlight(false);
                }
                CommonUiControl.updateMaterialEditText(inputEmailActivity.currentActivity, inputEmailActivity.titleView, inputEmailActivity.normalView, inputEmailActivity.selectedView, inputEmailActivity.errorView, inputEmailActivity.errorTextView, 0);
                return;
            }
            case 2: {
                final DropReasonActivity dropReasonActivity = (DropReasonActivity)one;
                final int default_REASON = DropReasonActivity.DEFAULT_REASON;
                // dropPending mirrors focus: true while the field holds focus, false after it
                // leaves.
                dropReasonActivity.dropPending = b;
                final View selectLayout = dropReasonActivity.selectLayout;
                // While focused, the selection layout and ripple view are hidden; losing focus
                // shows both again.
                if (b) {
                    selectLayout.setVisibility(View.GONE);
                    dropReasonActivity.signDropRippleView.setVisibility(View.GONE);
                    return;
                }
                selectLayout.setVisibility(View.VISIBLE);
                dropReasonActivity.signDropRippleView.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                final ClubSayReadActivity clubSayReadActivity = (ClubSayReadActivity)one;
                final int requestCode = ClubSayReadActivity.REQUEST_CODE;
                // Same rule as the default branch, applied to a ClubSayReadActivity target.
                if (b && clubSayReadActivity.binding.llTalk.getRoot().getVisibility() == 0) {
                    clubSayReadActivity.binding.llTalk.getRoot().setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // These two kinds have no branch and throw IllegalArgumentException naming the kind.
            case 0:
            case 3:
                throw new IllegalArgumentException("FocusChangeDispatcher kind " + kind + " is a library copy kept in FocusChangeDispatcherLibraryCopies.java, out of the build");
        }
    }
}
