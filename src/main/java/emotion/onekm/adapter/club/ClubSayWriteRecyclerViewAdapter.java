/*
 * Backs the compose screen for a club post: position 0 is a message editor and each later position
 * shows one attached photo with a delete button. Photo paths start from an existing post's
 * originalUrlList when one is given and grow through setData. Binding the header stores its
 * EditText in mMessageView, which the host reads through getEditText or getMessageView and which
 * reports the remaining character count through TextListener; deleting a photo re-tints sendBtn
 * from both the photo count and the message text.
 */
package emotion.onekm.adapter.club;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.ui.club.activity.ClubSayWriteActivity;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/*
 * RecyclerViewAdapter for ClubSayWriteList
 *
 * */
public class ClubSayWriteRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 0;
    private static final int OTHER = 1;

    /**
     * Receives the remaining character count as text each time the message changes.
     */
    ClubSayWriteActivity.TextListener listener;
    /**
     * Null until the header row is first bound; getEditText, getMessageView and the delete handler
     * read it, so they need the header bound first.
     */
    public EditText mMessageView;

    ClubSayInfo mSayInfo;
    public ArrayList<String> photoListPath;
    Context mContext;

    /**
     * Re-tinted by the delete handler: gray when nothing is left to send, the write style
     * otherwise.
     */
    public Button sendBtn;

    public ClubSayWriteRecyclerViewAdapter(ClubSayInfo sayInfo, ClubSayWriteActivity.TextListener listener, Button sendBtn) {

        mSayInfo = sayInfo;
        this.listener = listener;
        photoListPath = new ArrayList<>();
        this.sendBtn = sendBtn;

        // Each step of the chain is checked, so a null sayInfo or a post without photos starts
        // with an empty list.
        if (mSayInfo != null && mSayInfo.cardInfo != null && mSayInfo.cardInfo.photoInfo != null && mSayInfo.cardInfo.photoInfo.originalUrlList != null) {
            for (int i = 0; i < mSayInfo.cardInfo.photoInfo.originalUrlList.length; i++) {
                photoListPath.add(mSayInfo.cardInfo.photoInfo.originalUrlList[i]);
            }
        }
    }

    /**
     * Appends one photo path; the caller must notify the adapter to show it, and only the first
     * three paths ever get a row.
     */
    public void setData(String path) {
        photoListPath.add(path);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        mContext = parent.getContext();

        View view;

        // Only HEADER and OTHER are ever returned by getItemViewType, so the default branch is
        // reached only for an unknown type.
        switch (viewType) {
            case HEADER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.say_write_header_row, parent, false);
                viewHolder = new ViewHolderHeader(view);
                break;

            case OTHER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.say_write_photo_row, parent, false);
                viewHolder = new ViewHolderPhotos(view);
                break;

            default:
                throw new RuntimeException("Could not inflate layout");
        }
        return viewHolder;
    }

    public EditText getEditText() {
        return mMessageView;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolderHeader) {
            final ViewHolderHeader vh = (ViewHolderHeader) holder;

            // The post's old message is put in the editor only while mMessageView is still null,
            // i.e. on the first header bind, so rebinding does not overwrite text the user typed.
            if (mMessageView == null && mSayInfo != null && mSayInfo.cardInfo != null)
                vh.et_message.setText(mSayInfo.cardInfo.message);

            mMessageView = vh.et_message;
            mMessageView.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    // Remaining count is 1000 minus the current length, e.g. 120 characters give
                    // "880".
                    String length = 1000 - mMessageView.getText().toString().length() + "";
                    listener.setText(length);
                }
            });

            // Focus moves to the editor each time the header row is bound.
            mMessageView.requestFocus();

        } else if (holder instanceof ViewHolderPhotos) {
            final ViewHolderPhotos vh = (ViewHolderPhotos) holder;

            // Row positions are shifted by one for the header, so position 1 shows
            // photoListPath[0].
            Glide.with(mContext)
                    .load(photoListPath.get(position - 1))
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                            mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0,
                            RoundedCornersTransformation.CornerType.ALL)))
                    .into(vh.iv_sayPhoto);

            vh.btn_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured at bind time; notifyDataSetChanged below
                    // rebinds every row so the captured positions match the list again.
                    photoListPath.remove(position - 1);

                    // The button turns gray only when no photos remain and the message is empty;
                    // any photo or any text keeps the write style.
                    if (photoListPath.size() == 0 && mMessageView.getText().toString().length() == 0) {
                        sendBtn.setBackgroundResource(R.drawable.btn_gray_selector);

                    } else {
                        sendBtn.setBackgroundResource(R.drawable.btn_write_selector);
                    }

                    notifyDataSetChanged();
                }
            });
        }

    }

    public EditText getMessageView() {
        return mMessageView;
    }

    public ArrayList<String> getPhotoListPath() {
        return photoListPath;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // One header row plus one row per photo, capped at 4 rows, so 2 photos give 3 rows and 5
        // photos give 4, showing only the first three.
        return (photoListPath.size() > 3) ? 4 : photoListPath.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the editor header; every other position is a photo row.
        return position == 0 ? HEADER : OTHER;
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder {

        EditText et_message;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            et_message = (EditText) itemView.findViewById(R.id.edit_message);
        }
    }

    /**
     * Holds a photo row's image and its delete button, both wired up in onBindViewHolder.
     */
    public class ViewHolderPhotos extends RecyclerView.ViewHolder {

        ImageView iv_sayPhoto;
        Button btn_del;

        public ViewHolderPhotos(View itemView) {
            super(itemView);
            iv_sayPhoto = (ImageView) itemView.findViewById(R.id.iv_say_photo);
            btn_del = (Button) itemView.findViewById(R.id.btn_delete);

        }

    }
}
