package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the club notice banner on the chat screen (writer photo, date, text, the hide and delete
 * rows and the two divider rects), found by the chat screen's binding.
 */
public final class NoticeViewBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView ivProfilePhoto;
    public final RelativeLayout llDelete;
    public final RelativeLayout llHide;
    public final TextView tvDate;
    public final TextView tvNotice;
    public final View vRect;
    public final View vRect2;

    public NoticeViewBinding(RelativeLayout root, ImageView ivProfilePhoto, RelativeLayout llDelete,
                             RelativeLayout llHide, TextView tvDate, TextView tvNotice, View vRect, View vRect2) {
        this.rootView = root;
        this.ivProfilePhoto = ivProfilePhoto;
        this.llDelete = llDelete;
        this.llHide = llHide;
        this.tvDate = tvDate;
        this.tvNotice = tvNotice;
        this.vRect = vRect;
        this.vRect2 = vRect2;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
