/*
 * Manages the caption row under a Material TextInputLayout. On first use it builds a horizontal
 * LinearLayout containing a weighted FrameLayout that holds the helper and error text views, keeps
 * the row's padding in line with the EditText, and switches which caption is shown. Caption states
 * are 0 for none, 1 for helper and 2 for error; currentState is what is shown and pendingState is
 * what should be shown. setCaptionState either swaps visibility at once or builds an AnimatorSet
 * of fade and slide animators, whose end is handled by CaptionTransitionListener, and then asks
 * the layout to update itself.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import emotion.onekm.R;

import java.util.ArrayList;

public final class TextFieldCaptionView {
    public ColorStateList errorTextColors;
    public Typeface typeface;
    public LinearLayout captionLayout;
    /**
     * Number of caption views added so far. When removeCaptionView brings it to 0, the whole row
     * is hidden.
     */
    public int captionCount;
    /**
     * Holds caption indices 0 and 1 stacked in one slot that takes all spare width. Other indices
     * sit beside it directly in captionLayout.
     */
    public FrameLayout captionFrame;
    public AnimatorSet animatorSet;
    /**
     * The caption shown now (0 none, 1 helper, 2 error). In this class it is written only in the
     * non-animated path of setCaptionState.
     */
    public byte currentState;
    public byte pendingState;
    /**
     * Cleared by refresh before the state is recomputed.
     */
    public CharSequence pendingText;
    public boolean helperEnabled;
    public AppCompatTextView helperView;
    public CharSequence helperText;
    public int errorViewAppearance;
    public int helperTextAppearance;
    public ColorStateList helperTextColors;
    public CharSequence errorText;
    public boolean errorEnabled;
    public AppCompatTextView errorView;
    public int errorTextAppearance;
    public final Context context;
    public final TextInputLayout inputLayout;
    /**
     * Pixel distance above its resting place that an arriving caption starts from before sliding
     * down to 0.
     */
    public final float captionTranslationY;
    /**
     * inDuration times the slide, mediumDuration the fade-in, and outDuration the fade-out as well
     * as the delay before incoming animations.
     */
    public final int inDuration;
    public final int mediumDuration;
    public final int outDuration;
    public final TimeInterpolator translateInterpolator;
    public final TimeInterpolator fadeInInterpolator;
    public final TimeInterpolator fadeOutInterpolator;

    public TextFieldCaptionView(TextInputLayout inputLayout) {
        this.context = inputLayout.getContext();
        this.inputLayout = inputLayout;
        Resources resources = this.context.getResources();
        float translateY = resources.getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        this.captionTranslationY = translateY;
        // inDuration and outDuration read the same theme attribute and differ only in their
        // fallback (217 vs 167 ms), so they are equal whenever the theme sets that attribute.
        this.inDuration = CatchRunner.resolveInteger(this.context, R.attr.motionDurationShort4, 217);
        this.mediumDuration = CatchRunner.resolveInteger(this.context, R.attr.motionDurationMedium4, 167);
        this.outDuration = CatchRunner.resolveInteger(this.context, R.attr.motionDurationShort4, 167);
        this.translateInterpolator = ViewUtils.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.DECELERATE);
        LinearInterpolator linear = Interpolators.LINEAR;
        // Fade-in uses the same emphasized-decelerate attribute as the slide, but falls back to
        // linear instead of decelerate when that attribute is absent.
        this.fadeInInterpolator = ViewUtils.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, linear);
        this.fadeOutInterpolator = ViewUtils.resolveInterpolator(this.context, R.attr.motionEasingLinearInterpolator, linear);
    }

    /**
     * The first call builds the row: captionLayout is added to the input layout with MATCH_PARENT
     * width (-1) and WRAP_CONTENT height (-2), then captionFrame goes inside it with width 0 and
     * weight 1 so that it takes the leftover space.
     */
    public void addCaptionView(AppCompatTextView legacyTextView, int captionIndex) {
        if (this.captionLayout == null && this.captionFrame == null) {
            LinearLayout layout = new LinearLayout(this.context);
            this.captionLayout = layout;
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout addedLayout = this.captionLayout;
            this.inputLayout.addView(addedLayout, -1, -2);
            FrameLayout frame = new FrameLayout(this.context);
            this.captionFrame = frame;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
            this.captionLayout.addView(this.captionFrame, params);
            // Padding can be matched only once an EditText exists. Otherwise it waits for a later
            // call to updateCaptionPadding.
            EditText editText = this.inputLayout.getEditText();
            if (editText != null) {
                this.updateCaptionPadding();
            }
        }
        // Indices 0 and 1 share the frame and so overlap in the same slot. Any other index gets
        // its own wrap-content cell, appended after the frame.
        if (captionIndex != 0 && captionIndex != 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            this.captionLayout.addView(legacyTextView, params);
        } else {
            this.captionFrame.setVisibility(View.VISIBLE);
            this.captionFrame.addView(legacyTextView);
        }
        // The row is made visible on every add, because removeCaptionView hides it when the count
        // reaches 0.
        this.captionLayout.setVisibility(View.VISIBLE);
        ++this.captionCount;
    }

    /**
     * Does nothing until the row exists and the input has an EditText. At large font scale, start
     * and end use a fixed horizontal dimension and the top a separate dimension. Otherwise the row
     * copies the EditText's start and end padding, so captions line up with the text, and uses the
     * default top padding. The bottom padding is always 0.
     */
    public void updateCaptionPadding() {
        if (this.captionLayout != null) {
            TextInputLayout layout = this.inputLayout;
            if (layout.getEditText() != null) {
                View view = this.inputLayout.getEditText();
                Context context = this.context;
                boolean largeFont = FontScaleHelper.isLargeFontScale(context);
                LinearLayout paddedLayout = this.captionLayout;
                int editPaddingStart = view.getPaddingStart();
                int startPadding;
                if (largeFont) {
                    startPadding = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
                } else {
                    startPadding = editPaddingStart;
                }
                int defaultTopPadding = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
                int topPadding;
                if (largeFont) {
                    topPadding = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
                } else {
                    topPadding = defaultTopPadding;
                }
                int editPaddingEnd = view.getPaddingEnd();
                int endPadding;
                if (largeFont) {
                    endPadding = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
                } else {
                    endPadding = editPaddingEnd;
                }
                paddedLayout.setPaddingRelative(startPadding, topPadding, endPadding, 0);
            }
        }
    }

    /**
     * AnimatorSet.cancel notifies listeners with onAnimationCancel and then onAnimationEnd, so the
     * previous transition's listener is called before a new transition begins.
     */
    public void cancelAnimator() {
        AnimatorSet set = this.animatorSet;
        if (set != null) {
            set.cancel();
        }
    }

    /**
     * Adds animators only for a caption that exists, is enabled, and is either leaving (fromState)
     * or arriving (toState). For example, going from 1 to 2 with outDuration 167: the helper fades
     * to 0 over 167 ms, while the error fades to 1 over mediumDuration and slides from
     * -captionTranslationY to 0 over inDuration, both delayed by 167 ms.
     */
    public void addAnimators(ArrayList<Animator> animatorList, boolean enabled, AppCompatTextView legacyTextView, int captionState, int fromState, int toState) {
        if (legacyTextView != null && enabled && (captionState == toState || captionState == fromState)) {
            boolean showing;
            if (toState == captionState) {
                showing = true;
            } else {
                showing = false;
            }
            float alpha;
            if (showing) {
                alpha = 1.0F;
            } else {
                alpha = 0.0F;
            }
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(legacyTextView, View.ALPHA, alpha);
            long duration;
            if (showing) {
                duration = this.mediumDuration;
            } else {
                duration = this.outDuration;
            }
            alphaAnimator.setDuration(duration);
            TimeInterpolator interpolator;
            if (showing) {
                interpolator = this.fadeInInterpolator;
            } else {
                interpolator = this.fadeOutInterpolator;
            }
            alphaAnimator.setInterpolator(interpolator);
            // The delay applies only when something was shown before (fromState != 0). A caption
            // appearing from nothing fades in at once and gets no slide.
            if (captionState == toState && fromState != 0) {
                alphaAnimator.setStartDelay((long) this.outDuration);
            }
            animatorList.add(alphaAnimator);
            if (captionState == toState && fromState != 0) {
                ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(legacyTextView, View.TRANSLATION_Y, -this.captionTranslationY, 0.0F);
                translationAnimator.setDuration((long) this.inDuration);
                translationAnimator.setInterpolator(this.translateInterpolator);
                translationAnimator.setStartDelay((long) this.outDuration);
                animatorList.add(translationAnimator);
            }
        }
    }

    /**
     * Maps a state to its view: 1 gives the helper, 2 the error, and any other value null, so
     * state 0 has no view.
     */
    public TextView getCaptionView(int stateInt) {
        if (stateInt != 1) {
            if (stateInt != 2) {
                return null;
            }
            return this.errorView;
        }
        return this.helperView;
    }

    /**
     * The target is recomputed only while the helper is showing: it becomes error if error is
     * enabled and has text, and none otherwise. In other states pendingState keeps its earlier
     * value. Passing "" with helperView makes shouldAnimate true whenever the helper text is
     * non-empty and the layout is laid out and enabled.
     */
    public void refresh() {
        this.pendingText = null;
        this.cancelAnimator();
        if (this.currentState == 1) {
            if (this.errorEnabled && !TextUtils.isEmpty(this.errorText)) {
                this.pendingState = 2;
            } else {
                this.pendingState = 0;
            }
        }
        this.setCaptionState(this.currentState, this.pendingState, this.shouldAnimate(this.helperView, ""));
    }

    /**
     * Picks the same parent that addCaptionView used for this index. If captionFrame is null,
     * indices 0 and 1 are removed from captionLayout instead.
     */
    public void removeCaptionView(AppCompatTextView legacyTextView, int captionIndex) {
        ViewGroup parent = this.captionLayout;
        if (parent != null) {
            if ((captionIndex == 0 || captionIndex == 1) && this.captionFrame != null) {
                parent = this.captionFrame;
            }
            parent.removeView(legacyTextView);
            --this.captionCount;
            LinearLayout layout = this.captionLayout;
            if (this.captionCount == 0) {
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Animates only on a laid-out, enabled layout, and only when the state changes, the view is
     * missing, or the view's text differs from the given text.
     */
    public boolean shouldAnimate(AppCompatTextView legacyTextView, CharSequence charSequence) {
        View layoutView = this.inputLayout;
        return layoutView.isLaidOut() && layoutView.isEnabled() && (this.pendingState != this.currentState || legacyTextView == null || !TextUtils.equals(legacyTextView.getText(), charSequence));
    }

    /**
     * Returns at once on equal states, which also skips the final layout update calls.
     */
    public void setCaptionState(int oldState, int newState, boolean animate) {
        if (oldState == newState) {
            return;
        }
        if (animate) {
            AnimatorSet set = new AnimatorSet();
            this.animatorSet = set;
            ArrayList<Animator> list = new ArrayList<Animator>();
            // Error animators are added before helper ones. The order does not affect timing,
            // because playTogether starts them all at once and only their own delays separate
            // them.
            this.addAnimators(list, this.errorEnabled, this.errorView, 2, oldState, newState);
            this.addAnimators(list, this.helperEnabled, this.helperView, 1, oldState, newState);
            int i = 0;
            int size = list.size();
            long totalDuration = 0;
            // totalDuration is the latest end time among them. With default durations going from 1
            // to 2, the helper fade-out ends at 167, the error fade-in at 167+167=334 and the
            // slide at 167+217=384, giving 384 ms.
            while (i < size) {
                Animator animator = list.get(i);
                long startDelay = animator.getStartDelay();
                totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
                ++i;
            }
            // Placeholder animator that spans the whole transition
            Animator spacer = ValueAnimator.ofInt(0, 0);
            spacer.setDuration(totalDuration);
            list.add(0, spacer);
            set.playTogether(list);
            // Views are looked up for both states before the set starts and passed to
            // CaptionTransitionListener together with both state numbers.
            TextView captionView = this.getCaptionView(oldState);
            TextView captionView2 = this.getCaptionView(newState);
            CaptionTransitionListener listener = new CaptionTransitionListener(
                    this,
                    newState,
                    captionView,
                    oldState,
                    captionView2);
            set.addListener(listener);
            set.start();
        } else if (oldState != newState) {
            // Shows the new caption fully opaque. The old caption is set INVISIBLE, so it keeps
            // its space, and its text is cleared when it is the helper.
            if (newState != 0) {
                View shownView = this.getCaptionView(newState);
                if (shownView != null) {
                    shownView.setVisibility(View.VISIBLE);
                    shownView.setAlpha(1.0f);
                }
            }
            if (oldState != 0) {
                TextView captionView = this.getCaptionView(oldState);
                if (captionView != null) {
                    captionView.setVisibility(View.INVISIBLE);
                    if (oldState == 1) {
                        captionView.setText(null);
                    }
                }
            }
            // The animated path above leaves currentState unchanged within this method.
            this.currentState = (byte) newState;
        }
        TextInputLayout layout = this.inputLayout;
        layout.t();
        layout.w(animate, false);
        layout.z();
    }
}
