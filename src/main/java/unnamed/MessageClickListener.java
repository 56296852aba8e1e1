/*
 * Handles a click on a chat message row by opening a screen chosen by the action byte. Actions 0
 * to 2 and any unlisted value open the sender's profile, 3 and 4 open a full-size image viewer,
 * and 5 opens a map at the message's coordinates. Each branch starts its activity from the
 * adapter's host activity and then applies the same slide animation. Image and location values are
 * pulled by field name from the string form of the message data.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.velmeren.chat.VelmeRenMessage;

import emotion.onekm.R;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.ui.common.activity.MapActivity;
import emotion.onekm.ui.profile.activity.ProfileLargeImageActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;

import java.util.ArrayList;

public final class MessageClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 5 each have their own branch.
     */
    public final byte action;
    public final ChatMessageAdapter host;
    public final VelmeRenMessage message;

    @Override
    public void onClick(View view) {
        // Fields are copied into locals once, and every branch uses the same message and adapter.
        byte b = this.action;
        VelmeRenMessage velmeRenMessage = this.message;
        ChatMessageAdapter chatMessageAdapter = this.host;
        switch (b) {
            case 0:
                ChatDetailActivity chatDetailActivity = chatMessageAdapter.activity;
                // Action 0 also needs a non-empty sender id; a null or empty id opens nothing.
                if (!chatMessageAdapter.hasCustomRow || velmeRenMessage.getSenderId() == null || velmeRenMessage.getSenderId().length() == 0) {
                    return;
                }
                // The profile screen receives the sender id under the userID extra.
                Intent intent = new Intent(chatDetailActivity, UserProfileActivity.class);
                intent.putExtra("userID", velmeRenMessage.getSenderId());
                chatDetailActivity.startActivity(intent);
                // Calling this right after startActivity makes the slide animation apply to that
                // launch.
                chatDetailActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            case 1:
                ChatDetailActivity chatDetailActivity2 = chatMessageAdapter.activity;
                // Actions 1 and 2 check only hasCustomRow, not the sender id.
                if (!chatMessageAdapter.hasCustomRow) {
                    return;
                }
                Intent intent2 = new Intent(chatDetailActivity2, UserProfileActivity.class);
                intent2.putExtra("userID", velmeRenMessage.getSenderId());
                chatDetailActivity2.startActivity(intent2);
                chatDetailActivity2.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            case 2:
                ChatDetailActivity chatDetailActivity3 = chatMessageAdapter.activity;
                if (!chatMessageAdapter.hasCustomRow) {
                    return;
                }
                Intent intent3 = new Intent(chatDetailActivity3, UserProfileActivity.class);
                intent3.putExtra("userID", velmeRenMessage.getSenderId());
                chatDetailActivity3.startActivity(intent3);
                chatDetailActivity3.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            case 3:
                // The viewer gets a one-item list that holds the extracted url, with
                // selected_index 0 pointing at it and an empty user name.
                ArrayList<String> arrayList = new ArrayList<>();
                // getData() must return non-null, since toString is called on it.
                arrayList.add(HtmlStringUtils.extractField(velmeRenMessage.getData().toString(), "url"));
                ChatDetailActivity chatDetailActivity4 = chatMessageAdapter.activity;
                Intent intent4 = new Intent(chatDetailActivity4, ProfileLargeImageActivity.class);
                intent4.putExtra("user_name", "");
                intent4.putExtra("selected_index", 0);
                intent4.putStringArrayListExtra("large_image_path", arrayList);
                chatDetailActivity4.startActivity(intent4);
                chatDetailActivity4.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            case 4:
                ArrayList<String> arrayList2 = new ArrayList<>();
                arrayList2.add(HtmlStringUtils.extractField(velmeRenMessage.getData().toString(), "url"));
                ChatDetailActivity chatDetailActivity5 = chatMessageAdapter.activity;
                Intent intent5 = new Intent(chatDetailActivity5, ProfileLargeImageActivity.class);
                intent5.putExtra("user_name", "");
                intent5.putExtra("selected_index", 0);
                intent5.putStringArrayListExtra("large_image_path", arrayList2);
                chatDetailActivity5.startActivity(intent5);
                chatDetailActivity5.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            case 5:
                ChatDetailActivity chatDetailActivity6 = chatMessageAdapter.activity;
                Intent intent6 = new Intent(chatDetailActivity6, MapActivity.class);
                String longitudeText = HtmlStringUtils.extractField(velmeRenMessage.getData().toString(), "longitude");
                String latitudeText = HtmlStringUtils.extractField(velmeRenMessage.getData().toString(), "latitude");
                // An empty extracted field would make parseDouble throw, so it falls back to
                // "0.0"; non-numeric text still throws NumberFormatException.
                if (longitudeText.length() == 0) {
                    longitudeText = "0.0";
                }
                // Longitude is parsed before latitude is checked, so bad longitude text throws
                // first.
                intent6.putExtra("longitude", Double.parseDouble(longitudeText));
                if (latitudeText.length() == 0) {
                    latitudeText = "0.0";
                }
                intent6.putExtra("latitude", Double.parseDouble(latitudeText));
                // The button text extra is the literal string "null", not a null value.
                intent6.putExtra("btn_text", "null");
                intent6.putExtra("title", chatDetailActivity6.getResources().getString(R.string.talk_location));
                intent6.putExtra("isView", true);
                chatDetailActivity6.startActivity(intent6);
                chatDetailActivity6.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            default:
                // Unlisted actions open the profile with no hasCustomRow check and no sender id
                // check.
                ChatDetailActivity chatDetailActivity7 = chatMessageAdapter.activity;
                Intent intent7 = new Intent(chatDetailActivity7, UserProfileActivity.class);
                intent7.putExtra("userID", velmeRenMessage.getSenderId());
                chatDetailActivity7.startActivity(intent7);
                chatDetailActivity7.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
        }
    }

    /**
     * Stores the adapter, message and action for onClick; none of them is read until a click.
     */
    public MessageClickListener(ChatMessageAdapter chatMessageAdapter, VelmeRenMessage velmeRenMessage, byte action) {
        this.action = action;
        this.host = chatMessageAdapter;
        this.message = velmeRenMessage;
    }
}
