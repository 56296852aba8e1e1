/*
 * Backs the list on the post-writing screen. Row 0 is a header holding the message editor, and the
 * rows after it show one video, one voice clip, or up to three photos, each with a delete button.
 * Row type and row count both come from videoPath, voicePath and photoPaths, with video taking
 * priority over voice and voice over photos, so these fields must be set before the list is laid
 * out or refreshed. onCreateViewHolder inflates a layout for each type, and onBindViewHolder fills
 * it and attaches listeners that point back to this adapter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.R;
import emotion.onekm.model.say.SayInfo;

import java.util.ArrayList;

public final class SayWriteAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public SayInfo sayInfo;
    public ActivityHolder listener;
    public ArrayList photoPaths;
    public String videoPath;
    public String voicePath;
    /**
     * Points at the editor of the header row bound most recently.
     */
    public EditText messageEditText;
    public Button deleteButton;

    @Override
    public final int getItemViewType(int position) {
        // Example: when videoPath is set, every position after 0 is type 3; with only photos,
        // positions 1 to 3 are type 1.
        return position == 0 ?
                0
                :
                !TextUtils.isEmpty(this.videoPath) ?
                        3
                        :
                        !TextUtils.isEmpty(this.voicePath) ?
                                2
                                :
                                1;
    }

    @Override
    public final int getItemCount() {
        // Video or voice gives 2 rows, the header plus the clip. Otherwise photos are capped at
        // three: 2 photos give 3 rows and 5 photos give 4, so photos after the third are not
        // shown. photoPaths must be non-null when neither path is set.
        return !TextUtils.isEmpty(this.videoPath) ?
                2
                :
                !TextUtils.isEmpty(this.voicePath) ?
                        2
                        :
                        this.photoPaths.size() > 3 ?
                                4
                                :
                                this.photoPaths.size() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            if (this.sayInfo != null) {
                ((HeaderViewHolder) holder).messageEditText.setText(this.sayInfo.message);
            }
            this.messageEditText = ((HeaderViewHolder) holder).messageEditText;
            EditText editText = this.messageEditText;
            editText.requestFocus();
            // A new ActivityTextWatcher is attached every time the header is bound, and focus is
            // requested before and after attaching it.
            editText.addTextChangedListener(new ActivityTextWatcher(this, (byte) 24));
            editText = this.messageEditText;
            editText.requestFocus();
        } else if (holder instanceof MediaViewHolder) {
            // position - 1 skips the header row, so position 1 shows the first photo. The delete
            // listener captures this row's position.
            String item = (String) this.photoPaths.get(position - 1);
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(this.context).load(item);
            request.into(((MediaViewHolder) holder).imageView);
            ((MediaViewHolder) holder).button.setOnClickListener(new PhotoRemoveListener(this, position, (byte) 1));
        } else if (holder instanceof VoiceViewHolder) {
            ((VoiceViewHolder) holder).deleteButton.setOnClickListener(new MediaDeleteListener(this, (byte) 0));
        } else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).deleteButton.setOnClickListener(new MediaDeleteListener(this, (byte) 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The context is cached from the parent so that onBindViewHolder can pass it to Glide.
        this.context = context;
        if (viewType == 0) {
            View header = CallbackHelper.inflate(parent, R.layout.say_write_header_row, parent, false);
            EditText messageEditText = (EditText)header.findViewById(R.id.edit_message);
            HeaderViewHolder headerHolder = new HeaderViewHolder(header);
            headerHolder.messageEditText = messageEditText;
            return headerHolder;
        } else if (viewType == 2) {
            View voiceContainer = CallbackHelper.inflate(parent, R.layout.say_write_voice_row, parent, false);
            Button deleteButton = (Button)voiceContainer.findViewById(R.id.btn_delete);
            VoiceViewHolder voiceHolder = new VoiceViewHolder(voiceContainer);
            voiceHolder.deleteButton = deleteButton;
            return voiceHolder;
        } else if (viewType == 3) {
            View videoContainer = CallbackHelper.inflate(parent, R.layout.say_write_video_row, parent, false);
            Button deleteButton = (Button)videoContainer.findViewById(R.id.btn_delete);
            VideoViewHolder videoHolder = new VideoViewHolder(videoContainer);
            videoHolder.deleteButton = deleteButton;
            return videoHolder;
        } else if (viewType == 1) {
            View photoLayout = CallbackHelper.inflate(parent, R.layout.say_write_photo_row, parent, false);
            MediaViewHolder photoHolder = new MediaViewHolder(photoLayout);
            photoHolder.imageView = (ImageView)photoLayout.findViewById(R.id.iv_say_photo);
            photoHolder.button = (Button)photoLayout.findViewById(R.id.btn_delete);
            return photoHolder;
        }
        // Any view type outside 0 to 3 reaches FirebaseCallbackAdapter.throwRuntime, and null is
        // returned only if that call comes back normally.
        FirebaseCallbackAdapter.throwRuntime("Could not inflate layout");
        return null;
    }
}
