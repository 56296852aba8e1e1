package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The attached voice row of the say being written (say_write_voice_row): its delete button.
 */
public final class VoiceViewHolder extends RecyclerView.ViewHolder {
    public Button deleteButton;

    public VoiceViewHolder(View itemView) {
        super(itemView);
    }
}
