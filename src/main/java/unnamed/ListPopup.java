package unnamed;

import android.content.Context;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * A list popup that keeps whether it is modal in {@link #modal}; a modal popup is not moved when
 * its anchor is laid out again (see GlobalLayoutDispatcher).
 */
public class ListPopup extends ListPopupWindow {
    public boolean modal;

    public ListPopup(Context context) {
        super(context);
    }

    @Override
    public void setModal(boolean modal) {
        this.modal = modal;
        super.setModal(modal);
    }
}
