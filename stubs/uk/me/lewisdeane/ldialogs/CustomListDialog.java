// Stand-in for uk.me.lewisdeane.ldialogs.CustomListDialog (LDialogs library, not served by the registry):
// shows a title and a list of items; picking one closes the dialog and calls back with its index.
package uk.me.lewisdeane.ldialogs;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class CustomListDialog extends BaseDialog {

    public interface ListClickListener {
        void onListItemSelected(int index, String[] items, String item);
    }

    private ListClickListener listClickListener;

    private CustomListDialog(Builder builder) {
        super(builder.context);
        setTitleText(builder.title, builder.titleAlignment);
        final String[] items = builder.items;
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            TextView row = new TextView(builder.context);
            row.setText(items[i]);
            row.setTextColor(Color.BLACK);
            row.setTextSize(16);
            row.setGravity(gravity(builder.itemAlignment));
            int pad = dp(builder.context, 12);
            row.setPadding(0, pad, 0, pad);
            row.setOnClickListener(v -> {
                dismiss();
                if (listClickListener != null) listClickListener.onListItemSelected(index, items, items[index]);
            });
            body.addView(row);
        }
    }

    public void setListClickListener(ListClickListener listener) {
        listClickListener = listener;
    }

    public static class Builder {
        final Context context;
        final String title;
        final String[] items;
        Alignment titleAlignment = Alignment.LEFT;
        Alignment itemAlignment = Alignment.LEFT;

        public Builder(Context context, String title, String[] items) {
            this.context = context;
            this.title = title;
            this.items = items == null ? new String[0] : items;
        }

        public Builder titleAlignment(Alignment alignment) {
            this.titleAlignment = alignment;
            return this;
        }

        public Builder itemAlignment(Alignment alignment) {
            this.itemAlignment = alignment;
            return this;
        }

        public CustomListDialog build() {
            return new CustomListDialog(this);
        }
    }
}
