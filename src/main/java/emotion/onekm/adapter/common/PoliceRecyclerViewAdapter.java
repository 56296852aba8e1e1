/*
 * Drives a form list of at most two rows: row 0 holds a text field for the message, and row 1
 * shows a stored photo with a delete button. Row 1 exists only while a photo path is stored.
 * setData stores one path, getItemCount turns that into one or two rows, and getItemViewType maps
 * position 0 to the header layout and later positions to the photo layout. Binding the header
 * hands its EditText to getMessageView, so callers get the field only after row 0 has been bound.
 */
package emotion.onekm.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import emotion.onekm.R;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PoliceRecyclerViewAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used during binding for Glide and for
     * resources.
     */
    Context mContext;
    EditText mMessageView;
    private static final int HEADER = 0;
    private static final int OTHER = 1;
    /**
     * Holds zero or one path: setData always leaves exactly one, and the delete button can empty
     * it.
     */
    ArrayList<String> photoListPath = new ArrayList<String>();

    public void setData(String filePath) {
        // Clearing first keeps a single entry, which matches getItemCount, since that never
        // reports more than one photo row.
        photoListPath.clear();
        photoListPath.add(filePath);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        PoliceRecyclerViewAdapter.ViewHolderHeader vhHeader;
        RecyclerView.ViewHolder holder = null;

        mContext = parent.getContext();

        // Only the two types returned by getItemViewType occur here; any other value throws
        // instead of returning a null holder.
        if (viewType == HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_write_header_row, parent, false);
            vhHeader = new PoliceRecyclerViewAdapter.ViewHolderHeader(view);
            holder = vhHeader;
        } else if(viewType == OTHER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.say_write_photo_row, parent, false);
            holder = new PoliceRecyclerViewAdapter.ViewHolderPhotos(view);
        } else {
            throw new RuntimeException("Could not inflate layout");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ViewHolderHeader) {
            PoliceRecyclerViewAdapter.ViewHolderHeader vhHeader = (ViewHolderHeader)holder;
            // Kept so getMessageView can return it; it stays null until row 0 has been bound once.
            mMessageView = vhHeader.et_answer;
            mMessageView.requestFocus();
        } else if(holder instanceof ViewHolderPhotos) {
            // Position 1 reads index 0, because row 0 is taken by the header, so the single stored
            // path is the one shown.
            if(photoListPath.size() > 0) {
                ((ViewHolderPhotos) holder).btn_del.setVisibility(View.VISIBLE);
                ((ViewHolderPhotos) holder).iv_sayPhoto.setVisibility(View.VISIBLE);
                // Rounds all four corners, using the dip_3 dimension in pixels as the radius and a
                // margin of 0.
                Glide.with(mContext).load(photoListPath.get(position-1)) // 포지션이 0 부터 시작해서 -1을 해줘야 함.
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into(((ViewHolderPhotos) holder).iv_sayPhoto);

                ((ViewHolderPhotos) holder).btn_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the path and refreshing makes getItemCount drop from 2 to 1, so
                        // the photo row disappears and only the header remains.
                        photoListPath.remove(position-1);
                        notifyDataSetChanged();
                    }
                });
           } else {
                ((ViewHolderPhotos) holder).btn_del.setVisibility(View.GONE);
                ((ViewHolderPhotos) holder).iv_sayPhoto.setVisibility(View.GONE);
            }
        }
    }

    public EditText getMessageView() {

        return mMessageView;

    }

    public ArrayList<String> getPhotoListPath() {
        return photoListPath;
    }

    @Override
    public int getItemCount() {
           // Gives 1 row for the header alone, or 2 rows once any path is stored; extra paths
           // would not get rows of their own.
           if(photoListPath.size() == 0)
            return 1;
           else
               return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return HEADER;
        else
            return OTHER;
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        EditText et_answer;
        public ViewHolderHeader(@NonNull View itemView) {
            super(itemView);
            et_answer   = itemView.findViewById(R.id.edit_answer);
        }
    }

    public class ViewHolderPhotos extends RecyclerView.ViewHolder {
        ImageView iv_sayPhoto;
        Button btn_del;
        public ViewHolderPhotos(@NonNull View itemView) {
            super(itemView);
            iv_sayPhoto = itemView.findViewById(R.id.iv_say_photo);
            btn_del     = itemView.findViewById(R.id.btn_delete);
        }
    }
}
