// Stand-in for uk.me.lewisdeane.ldialogs.CustomDialog (LDialogs library, not served by the registry):
// shows a title, a text and a confirm button (and a cancel button when one is named), and calls back.
package uk.me.lewisdeane.ldialogs;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class CustomDialog extends BaseDialog {

    public interface ClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

    private ClickListener clickListener;

    private CustomDialog(Builder builder) {
        super(builder.context);
        setTitleText(builder.title, builder.titleAlignment);
        if (builder.content != null) {
            TextView content = new TextView(builder.context);
            content.setText(builder.content);
            content.setTextColor(Color.DKGRAY);
            if (builder.contentTextSize > 0) content.setTextSize(builder.contentTextSize);
            content.setPadding(0, dp(builder.context, 12), 0, dp(builder.context, 12));
            body.addView(content);
        }
        if (builder.negativeText != null) {
            addButton(builder.negativeText, v -> {
                dismiss();
                if (clickListener != null) clickListener.onCancelClick();
            });
        }
        addButton(builder.positiveText, v -> {
            dismiss();
            if (clickListener != null) clickListener.onConfirmClick();
        });
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    public static class Builder {
        final Context context;
        final String title;
        final String positiveText;
        String content;
        String negativeText;
        int contentTextSize;
        Alignment titleAlignment = Alignment.LEFT;

        public Builder(Context context, String title, String positiveText) {
            this.context = context;
            this.title = title;
            this.positiveText = positiveText;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder contentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder negativeText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeText(int textId) {
            return negativeText(context.getString(textId));
        }

        public Builder titleAlignment(Alignment alignment) {
            this.titleAlignment = alignment;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
