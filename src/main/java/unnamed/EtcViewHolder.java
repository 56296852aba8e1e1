package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A chat notice row (chat_detail_etc_row): the notice text in its main or join layout, under a
 * date header; ChatMessageAdapter looks the views up and fills the fields.
 */
public final class EtcViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout mainLayout;
    public RelativeLayout joinLayout;
    public TextView messageView;
    public RelativeLayout dateLayout;
    public TextView dateView;

    public EtcViewHolder(View itemView) {
        super(itemView);
    }
}
