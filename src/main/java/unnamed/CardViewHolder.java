/*
 * RecyclerView holder for a card; the constructor leaves imageView and button null, so they must
 * be assigned before binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public Button button;

    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
