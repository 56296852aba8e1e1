/*
 * Wraps the whole text in one ClickableSpan that paints it and passes taps back with the same
 * text, then puts the span and the movement method on the view.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * Link-style text for labels.
 */
public final class SpannableUtils {
    private SpannableUtils() {
    }

    /**
     * Shows text in view underlined and in color; tapping it hands text to onClick.
     */
    public static void stringWithUnderline(TextView view, String text, final int color, final Function1<? super String, ?> onClick) {
        SpannableString spannable = new SpannableString(text);
        // The span runs from 0 to text.length() and is exclusive at both ends, so characters later
        // inserted at either edge stay outside it.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.invoke(text);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(true);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
        // Without LinkMovementMethod, taps never reach ClickableSpan.onClick.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
