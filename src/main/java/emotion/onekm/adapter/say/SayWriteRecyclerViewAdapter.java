/*
 * Backs the compose list: position 0 is an editable message header, and the rows after it show the
 * attachments, which are one voice clip, one video, or up to three photos. The constructor
 * preloads the message and media from an existing SayInfo. setPhotoData, setVoiceData and
 * setVideoData add attachments later, and each row's delete button clears its attachment and
 * redraws the list. getItemCount and getItemViewType use the same precedence of voice over video
 * over photos, and the getters hand the message view and paths back for sending; the header
 * reports remaining characters through the TextListener.
 */
package emotion.onekm.adapter.say;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import emotion.onekm.R;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.ui.say.activity.SayWriteActivity;

import java.util.ArrayList;

public class SayWriteRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private SayInfo mSayInfo;
    /**
     * Set when the header row is first bound; it stays null before that, so getMessageView can
     * return null.
     */
    private EditText mMessageView;
    /**
     * Photo paths in display order; row position p shows index p - 1.
     */
    private ArrayList<String> photoListPath;
    private String voicePath;
    private String videoPath;
    private Button sendBtn;

    private SayWriteActivity.TextListener listener;

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_PHOTO = 1;
    private static final int VIEW_TYPE_VOICE = 2;
    private static final int VIEW_TYPE_VIDEO = 3;

    public SayWriteRecyclerViewAdapter(SayInfo sayInfo, SayWriteActivity.TextListener listener, Button button) {
        this.mSayInfo = sayInfo;
        this.listener = listener;
        photoListPath = new ArrayList<>();
        sendBtn = button;

        // A non-empty mediaUrl becomes the voice path for "SO" or the video path for "SI", and any
        // other category fills neither; photo URLs are copied only when mediaUrl is empty.
        if (mSayInfo != null) {
            if (!TextUtils.isEmpty(mSayInfo.mediaUrl)) {
                if ("SO".equals(mSayInfo.mediaCategory)) {
                    voicePath = mSayInfo.mediaUrl;
                } else if ("SI".equals(mSayInfo.mediaCategory)) {
                    videoPath = mSayInfo.mediaUrl;
                }
            } else {
                if (mSayInfo.photoUrlList != null) {
                    for (int i = 0; i < mSayInfo.photoUrlList.length; i++) {
                        photoListPath.add(mSayInfo.photoUrlList[i]);
                    }
                }
            }
        }
    }

    /**
     * Appends without notifying the RecyclerView, so the caller has to refresh for a new row to
     * appear; photos beyond the third get no row.
     */
    public void setPhotoData(String photoPath) {
        photoListPath.add(photoPath);
    }

    public void setVoiceData(String voicePath) {
        this.voicePath = voicePath;
    }

    public void setVideoData(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        mContext = parent.getContext();
        // The viewType values come from getItemViewType; any other value throws.
        if (viewType == VIEW_TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.say_write_header_row, parent, false);
            return new ViewHolderHeader(view);
        } else if (viewType == VIEW_TYPE_VOICE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.say_write_voice_row, parent, false);
            return new ViewHolderVoice(view);
        } else if (viewType == VIEW_TYPE_VIDEO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.say_write_video_row, parent, false);
            return new ViewHolderVideo(view);
        } else if (viewType == VIEW_TYPE_PHOTO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.say_write_photo_row, parent, false);
            return new ViewHolderPhotos(view);
        } else {
            throw new RuntimeException("Could not inflate layout");
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderHeader) {
            // Puts the existing message in only on the first bind, so a redraw after
            // notifyDataSetChanged keeps what the user typed.
            if (mSayInfo != null && mMessageView == null) {
                ((ViewHolderHeader) holder).et_message.setText(mSayInfo.message);
            }

            mMessageView = ((ViewHolderHeader) holder).et_message;
            mMessageView.requestFocus();
            mMessageView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Counts the whole text rather than using the change arguments; e.g. 150
                    // characters reports "1850" against the 2000 limit.
                    int remainCount = 2000 - mMessageView.getText().toString().length();
                    listener.setText(remainCount + "");
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mMessageView.requestFocus();

        } else if (holder instanceof ViewHolderPhotos) {
            // Row p shows photo p - 1 because row 0 is the header.
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(photoListPath.get(position - 1));
            requestBuilder.into(((ViewHolderPhotos) holder).iv_sayPhoto);

            ((ViewHolderPhotos) holder).btn_del.setOnClickListener(view -> {
                // Removes by the position captured at bind time; the full redraw afterwards
                // rebinds every row, so the captured positions are renewed.
                photoListPath.remove(position - 1);
                // The send button turns gray only when no photo and no text remain.
                if (photoListPath.size() == 0 && mMessageView.getText().toString().length() == 0) {
                    sendBtn.setBackgroundResource(R.drawable.btn_gray_selector);
                } else {
                    sendBtn.setBackgroundResource(R.drawable.btn_write_selector);
                }

                notifyDataSetChanged();
            });
        } else if (holder instanceof ViewHolderVoice) {
            ((ViewHolderVoice) holder).btn_del.setOnClickListener(view -> {
                // Clearing the path makes getItemCount fall back to the video or photos on the
                // redraw.
                voicePath = null;
                notifyDataSetChanged();
            });
        } else if (holder instanceof ViewHolderVideo) {
            ((ViewHolderVideo) holder).btn_del.setOnClickListener(view -> {
                videoPath = null;
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Voice is checked before video, as in getItemCount, so all rows after the header share
        // one type.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if (!TextUtils.isEmpty(voicePath)) {
            return VIEW_TYPE_VOICE;
        } else if (!TextUtils.isEmpty(videoPath)) {
            return VIEW_TYPE_VIDEO;
        } else {
            return VIEW_TYPE_PHOTO;
        }
    }

    public EditText getMessageView() {
        return mMessageView;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller also change what the adapter
     * shows.
     */
    public ArrayList<String> getPhotoListPath() {
        return photoListPath;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public int getItemCount() {
        // Voice or video gives the header plus one row; photos give one row each, capped at three,
        // e.g. 5 photos give 4 rows and only the first three are shown.
        if (!TextUtils.isEmpty(voicePath)) {
            return 2;
        } else if (!TextUtils.isEmpty(videoPath)) {
            return 2;
        } else {
            if (photoListPath.size() > 3) {
                return 4;
            } else {
                return photoListPath.size() + 1;
            }
        }
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        EditText et_message;

        public ViewHolderHeader(View view) {
            super(view);
            et_message = (EditText) view.findViewById(R.id.edit_message);
        }
    }

    public class ViewHolderPhotos extends RecyclerView.ViewHolder {
        ImageView iv_sayPhoto;
        Button btn_del;

        public ViewHolderPhotos(View view) {
            super(view);

            iv_sayPhoto = (ImageView) view.findViewById(R.id.iv_say_photo);
            btn_del = (Button) view.findViewById(R.id.btn_delete);
        }
    }

    public class ViewHolderVoice extends RecyclerView.ViewHolder {
        Button btn_del;

        public ViewHolderVoice(View view) {
            super(view);

            btn_del = (Button) view.findViewById(R.id.btn_delete);
        }
    }

    public class ViewHolderVideo extends RecyclerView.ViewHolder {
        Button btn_del;

        public ViewHolderVideo(View view) {
            super(view);

            btn_del = (Button) view.findViewById(R.id.btn_delete);
        }
    }
}
