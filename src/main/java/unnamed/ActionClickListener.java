/*
 * Click handler whose behaviour depends on actionType. Each branch casts target to the adapter
 * type it expects: an ItemWrapper for case 0, ClubSayWriteRecyclerViewAdapter for case 1, and
 * StickerItemAdapter for everything else. Case 0 opens a full-screen viewer over a club post's
 * photos. Case 1 drops a photo from a write form and restyles its send button. Case 2 drops a
 * sticker URL. Any other value reports a sticker pick and saves it at the front of a per-user
 * recent list in SharedPreferences. The meaning of position changes by branch: an image index, a
 * row one past the list index, or a list index.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.adapter.chat.StickerItemAdapter;
import emotion.onekm.adapter.club.ClubSayWriteRecyclerViewAdapter;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.model.sticker.OnStickerItemClickListener;
import emotion.onekm.ui.profile.activity.ProfileLargeImageActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 have their own branches in onClick. Every other value takes the
     * sticker-pick path.
     */
    public final byte actionType;
    public final androidx.recyclerview.widget.RecyclerView.Adapter target;
    public final int position;

    public ActionClickListener(androidx.recyclerview.widget.RecyclerView.Adapter target, int position, byte actionType) {
        this.actionType = actionType;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Context context;
        String loginId;
        StringBuilder userId;
        StickerItemAdapter stickerAdapter;
        int i;
        switch (this.actionType) {
            case 0:
                ItemWrapper wrapper = (ItemWrapper) target;
                // The post's original photo URLs are copied into a new array, one per photo, so
                // they can become the ArrayList the intent extra needs.
                String[] photoPathArr = new String[((ClubSayInfo) wrapper.info).cardInfo.photoInfo.originalUrlList.length];
                for (i = 0; i < ((ClubSayInfo) wrapper.info).cardInfo.photoInfo.originalUrlList.length; i++) {
                    photoPathArr[i] = ((ClubSayInfo) wrapper.info).cardInfo.photoInfo.originalUrlList[i];
                }
                // wrapper.commentData serves as the Context that launches the viewer and as the
                // Activity whose transition is overridden below, so it must be an Activity.
                Intent intent = new Intent((Context) wrapper.commentData, ProfileLargeImageActivity.class);
                intent.putExtra("user_name", "Club Say");
                // The clicked position is passed as the index of the image to show first.
                intent.putExtra("selected_index", position);
                ArrayList<String> photoPaths = new ArrayList<String>(Arrays.asList(photoPathArr));
                intent.putStringArrayListExtra("large_image_path", photoPaths);
                ((Context) wrapper.commentData).startActivity(intent);
                ((Activity) (Context) wrapper.commentData).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                break;
            case 1:
                ClubSayWriteRecyclerViewAdapter adapter = (ClubSayWriteRecyclerViewAdapter) target;
                // v is reassigned to the adapter's send button, so the background changes below
                // restyle that button rather than the clicked view.
                v = adapter.sendBtn;

                // the first row is not backed by a list item
                adapter.photoListPath.remove(position - 1);
                // The button turns gray only when no photos remain and the message is empty;
                // either one is enough for the write style. Example: removing the last photo while
                // the text field is blank gives gray.
                if (adapter.photoListPath.size() == 0 && adapter.mMessageView.getText().toString().length() == 0) {
                    v.setBackgroundResource(R.drawable.btn_gray_selector);
                } else {
                    v.setBackgroundResource(R.drawable.btn_write_selector);
                }
                adapter.notifyDataSetChanged();
                break;
            case 2:
                stickerAdapter = (StickerItemAdapter) target;
                // This uses the same one-row offset as case 1, so row position 3 removes list
                // index 2.
                stickerAdapter.mArrayStickerUrl.remove(position - 1);
                stickerAdapter.notifyDataSetChanged();
                break;
            // Every actionType other than 0, 1 and 2 treats target as a StickerItemAdapter. The chosen
            // sticker id is reported to the listener before the recent list is saved.
            default:
                stickerAdapter = (StickerItemAdapter) target;
                ((OnStickerItemClickListener) stickerAdapter.mOnStickerClickListener).onItemClick(v, position, (String) stickerAdapter.mArrayStickerUrl.get(position));

                // Unlike case 2, position is used here as a direct index into mArrayStickerUrl,
                // both for the listener call and for the id saved below.
                context = (Context) stickerAdapter.mContext;
                // loginId holds the chosen sticker id at this point. It is reused further down to
                // build the joined string that gets stored.
                loginId = (String) stickerAdapter.mArrayStickerUrl.get(position);

                // The preferences file is named "StickerData" plus the logged-in user id, or just
                // "StickerData" when that id is null. loadLoginInfo is called a second time to
                // append the value.
                String loginUserId = AppPrefs.loadLoginInfo(context).userId;
                userId = new StringBuilder();
                userId.append("StickerData");
                userId.append(loginUserId == null ? "" : AppPrefs.loadLoginInfo(context).userId);

                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences.Editor editor = context.getSharedPreferences(userId.toString(), 0).edit();
                // The saved list is read through AppPrefs.getStickerIds, and null is treated as an
                // empty list.
                String[] loginStorage = AppPrefs.getStickerIds(context);

                ArrayList stickerList = new ArrayList();
                if (loginStorage != null) {
                    stickerList.addAll(Arrays.asList(loginStorage));
                }

                // move the chosen sticker to the front of the recent list
                if (stickerList.indexOf(loginId) != -1) {
                    // Removing an existing copy before inserting at index 0 keeps each id at most
                    // once. Example: [a, b, c] with b picked becomes [b, a, c].
                    stickerList.remove(loginId);
                }
                stickerList.add(0, loginId);

                // The list is joined with "_-_" and no leading separator. Example: [b, a, c]
                // becomes "b_-_a_-_c", and a single entry is stored as is.
                loginId = "";
                for (i = 0; i < stickerList.size(); i++) {
                    if (loginId.length() != 0) {
                        loginId = (new StringBuilder(loginId)).append("_-_").toString();
                    }
                    loginId = (new StringBuilder(loginId)).append((String) stickerList.get(i)).toString();
                }
                // The whole joined list replaces the "value" entry, and commit writes it
                // synchronously.
                editor.putString("value", loginId);
                editor.commit();
        }
    }
}
