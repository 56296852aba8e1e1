/*
 * Fills a settings list from three arrays indexed by row position: labels, optional subtitles and
 * optional icons. The labels and icons come from the constructor. The row count comes from the
 * labels, so the icon array must be at least that long. Whether a row shows depends on which
 * commands the host activity's controller reports as available. Every method switches on viewType,
 * which the constructor sets to 1; any other value throws IllegalArgumentException.
 */
package unnamed;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import emotion.onekm.R;
import emotion.onekm.model.alarm.AlarmInfo;
import emotion.onekm.ui.tenor.TenorGifActivity;
import emotion.onekm.utils.AlarmCenterActivity;
import java.util.ArrayList;

/**
 * MultiTypeAdapter's view type 1, which copies a library's internals (the settings list of
 * ExoPlayer's styled player controls) and which nothing in the app constructs. The file stays out of
 * the build (build/excluded.txt), like DispatchRunnableLibraryCopies.java.
 */
public final class MultiTypeAdapterLibraryCopies extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final byte viewType;
    public final KeyEvent.Callback host;
    /**
     * Holds the String[] of row labels.
     */
    public Object context;
    /**
     * Row subtitles, one slot per label; a null slot hides that row's subtitle.
     */
    public Object items;
    /**
     * The Drawable[] of row icons; a null slot hides that row's icon.
     */
    public Object imageRequests;

    // For SettingsActivity-items
    public MultiTypeAdapterLibraryCopies(SettingsActivity activity, String[] labels, Drawable[] values) {
        super();
        this.viewType = 1;
        this.host = activity;
        this.context = labels;
        // Every subtitle starts as null, so no row shows one until a slot is filled.
        this.items = new String[labels.length];
        this.imageRequests = values;
    }

    /**
     * With no controller every row is hidden. Row 0 needs command 13, and row 1 needs both 30 and
     * 29, so 30 alone gives false. Rows from 2 on are always shown.
     */
    public boolean isRowVisible(int position) {
        SettingsActivity settingsActivity = (SettingsActivity) this.host;
        ConversationHolder user = settingsActivity.controller;

        if (user != null) {
            if (position == 0) {
                return ((ConversationState) user).isCommandAvailable(13);
            }
            if (position == 1) {
                if (((ConversationState) user).isCommandAvailable(30) && ((ConversationState) settingsActivity.controller).isCommandAvailable(29)) {
                    return true;
                }
                return false;
            }
            return true;
        }

        return false;
    }


    @Override
    public long getItemId(int position) {
        switch (this.viewType) {
            case 1:
                // The id is the position itself, so a row keeps its id only while it stays at the
                // same index.
                return position;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 1:
                SettingsActivity activity = (SettingsActivity) this.host;
                // The row is inflated against parent to get its layout params but is not attached;
                // RecyclerView attaches it itself.
                View row = LayoutInflater.from(activity.getContext()).inflate(R.layout.exo_styled_settings_list_item, parent, false);
                return new SettingsViewHolder(activity, row);
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 1: // Settings ViewHolder
                SettingsViewHolder holder2 = (SettingsViewHolder) holder;

                RowLayoutParams layoutManager;

                // Hidden rows stay in the adapter with RowLayoutParams(0, 0) instead of being
                // removed, so positions keep matching the arrays.
                if (isRowVisible(position)) {
                    layoutManager = new RowLayoutParams(-1, -2);
                } else {
                    layoutManager = new RowLayoutParams(0, 0);
                }

                holder2.itemView.setLayoutParams(layoutManager);
                holder2.mainText.setText(((String[]) this.context)[position]);

                String str2 = ((String[]) this.items)[position];
                TextView textView2 = holder2.subText;

                if (str2 == null) {
                    textView2.setVisibility(8);
                } else {
                    textView2.setText(str2);
                }

                Drawable drawable = ((Drawable[]) this.imageRequests)[position];
                ImageView imageView3 = holder2.iconView;

                if (drawable == null) {
                    imageView3.setVisibility(View.GONE);
                } else {
                    imageView3.setImageDrawable(drawable);
                }
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 1:
                // Hidden rows are counted too.
                return ((String[]) this.context).length;
            default:
                throw new IllegalArgumentException();
        }
    }
}
