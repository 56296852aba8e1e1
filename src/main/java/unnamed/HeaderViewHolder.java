package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The header row of a list: the club detail header (ClubDetailAdapter) or the say text box
 * (SayWriteAdapter). The adapter that makes it looks up and fills the fields of its layout.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    // The club detail header.
    public ImageView clubImage;
    public TextView titleText;
    public TextView memberCountText;
    public Button clubButton;
    public RelativeLayout clubTalkLayout;
    public RelativeLayout chatEnterView;
    public RelativeLayout settingView;
    public LinearLayout secondLayout;
    public RelativeLayout setting1View;
    public RelativeLayout inviteView;
    public TextView introductionText;
    public RelativeLayout locationLayout;
    public TextView locationText;
    public TextView dateText;
    public LinearLayout memberContainer;
    public LinearLayout commentGuide;
    public TextView categoryText;
    public ImageView categoryIcon;
    public RelativeLayout sayWriteLayout;
    public ImageView userPhoto;
    public RelativeLayout approvalLayout;

    // The say text box.
    public EditText messageEditText;

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
