/*
 * Handles clicks for the say-reading screen. One class serves several buttons, and the clickType
 * given at construction picks the branch in onClick. The branches open the say's menu, switch
 * sticker categories in the sticker pager, go back, drop or open the sticker panel, and post a
 * comment. Each branch works on the ClubSayReadActivity passed in, and most read or change its
 * fields such as sayInfo, selectedStickerUrl, stickerCategories and the view binding, so those
 * must be set up before a click arrives.
 */
package unnamed;

import emotion.onekm.define.DefineUrlPath;

import emotion.onekm.adapter.chat.StickerViewAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.model.sticker.StickerCategory;
import emotion.onekm.ui.club.activity.ClubSayReadActivity;

import java.io.File;
import java.util.ArrayList;

public final class ClubSayClickListener implements View.OnClickListener {
    public final ClubSayReadActivity activity;
    /**
     * Selects the onClick branch: 0 to 5 are fixed buttons, and any other value treats the clicked
     * view's Integer tag as a sticker category index.
     */
    public final byte clickType;

    public ClubSayClickListener(ClubSayReadActivity clubSayReadActivity, byte b) {
        this.clickType = b;
        this.activity = clubSayReadActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.clickType;
        final ClubSayReadActivity clubSayReadActivity = this.activity;
        switch (b) {
            // Say menu: nothing happens until sayInfo, its card and its userInfo are loaded. When
            // the logged-in user id matches sayInfo.userInfo.id, my_say_menu opens. For anyone
            // else, manager_say_menu opens only when the member_type intent extra is the empty
            // string; a missing extra or any other value returns without a menu.
            case 0:
                int i = ClubSayReadActivity.INIT_MARKER;
                ClubSayInfo clubSayInfo = clubSayReadActivity.sayInfo;
                if (clubSayInfo == null || clubSayInfo.cardInfo == null || clubSayInfo.userInfo == null) {
                    return;
                }
                String str = AppPrefs.loadLoginInfo(clubSayReadActivity).userId;
                String stringExtra = clubSayReadActivity.getIntent().getStringExtra("member_type");
                if (String.valueOf(clubSayReadActivity.sayInfo.userInfo.id).equals(str)) {
                    DialogUtils.showMenuDialog(clubSayReadActivity, null, clubSayReadActivity.getResources().getStringArray(R.array.my_say_menu), new SayMenuListener(clubSayReadActivity, (byte) 0));
                    return;
                } else if (!"".equals(stringExtra) && !"".equals(stringExtra)) {
                    return;
                } else {
                    DialogUtils.showMenuDialog(clubSayReadActivity, null, clubSayReadActivity.getResources().getStringArray(R.array.manager_say_menu), new SayMenuListener(clubSayReadActivity, (byte) 1));
                    return;
                }
            // First category button: marks category 0 active and the rest inactive, fills the
            // pager with the sticker ids kept in AppPrefs and jumps to page 0. With an empty
            // category list nothing changes.
            case 1:
                int i2 = ClubSayReadActivity.INIT_MARKER;
                for (int i3 = 0; i3 < clubSayReadActivity.stickerCategories.size(); i3++) {
                    if (i3 == 0) {
                        ((StickerCategory) clubSayReadActivity.stickerCategories.get(i3)).setState(true);
                        String[] stickerIds = AppPrefs.getStickerIds(clubSayReadActivity.getBaseContext());
                        ((StickerViewAdapter) ((ViewPager) ((ClubMyListBinding) clubSayReadActivity.binding.stickerPanel).stickerPager).getAdapter()).setData(stickerIds);
                        ((ViewPager) ((ClubMyListBinding) clubSayReadActivity.binding.stickerPanel).stickerPager).setCurrentItem(0);
                    } else {
                        ((StickerCategory) clubSayReadActivity.stickerCategories.get(i3)).setState(false);
                    }
                }
                return;
            case 2:
                int i4 = ClubSayReadActivity.INIT_MARKER;
                clubSayReadActivity.getOnBackPressedDispatcher().b();
                return;
            // Clearing the selected URL matters for sending, because with an empty
            // selectedStickerUrl the send branch attaches no sticker.
            case 3:
                int i5 = ClubSayReadActivity.INIT_MARKER;
                clubSayReadActivity.showStickerPreview(false);
                clubSayReadActivity.selectedStickerUrl = "";
                return;
            // Opens the sticker panel by showing it and the bottom panel (0 is View.VISIBLE). It
            // hides the soft keyboard when an input manager exists, then moves focus to the
            // comment list so the message box no longer holds it.
            case 4:
                int i6 = ClubSayReadActivity.INIT_MARKER;
                ((LinearLayout) ((ClubMyListBinding) clubSayReadActivity.binding.stickerPanel).stickerLayout).setVisibility(0);
                clubSayReadActivity.binding.bottomPanel.setVisibility(0);
                InputMethodManager inputMethodManager = clubSayReadActivity.inputMethodManager;
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(((EditText) clubSayReadActivity.binding.messageEdit).getWindowToken(), 0);
                }
                ((RecyclerView) clubSayReadActivity.binding.commentList).requestFocus();
                return;
            // Send: connection state 0 proceeds, state 2 only shows the status dialog, and any
            // other state does nothing. Nothing is sent when the message box is empty and
            // selectedStickerUrl is shorter than 5 characters.
            case 5:
                int i7 = ClubSayReadActivity.INIT_MARKER;
                int g = ChatRoomHelper.getConnectionState(clubSayReadActivity.getBaseContext());
                if (g != 0) {
                    if (g != 2) {
                        return;
                    }
                    DialogUtils.createStatusDialog(clubSayReadActivity).show();
                    return;
                } else if (TextUtils.isEmpty(((EditText) clubSayReadActivity.binding.messageEdit).getText()) && clubSayReadActivity.selectedStickerUrl.length() < 5) {
                    return;
                } else {
                    // Only non-empty parts become request parameters. For example, text with no
                    // sticker and no reply target sends sayId, userId and message alone. The
                    // sticker URL goes in only when it is longer than 5 characters.
                    String t = !TextUtils.isEmpty(((EditText) clubSayReadActivity.binding.messageEdit).getText()) ? clubSayReadActivity.getMessageText() : "";
                    String str2 = clubSayReadActivity.selectedStickerUrl.length() > 5 ? clubSayReadActivity.selectedStickerUrl : "";
                    // When a reply target is set, its commentInfo id is sent as parentId;
                    // otherwise parentId stays empty and is left out of the request.
                    ClubSayInfo clubSayInfo2 = clubSayReadActivity.replyTarget;
                    String parentId = clubSayInfo2 != null ? String.valueOf(clubSayInfo2.commentInfo.id) : "";
                    String sayId = String.valueOf(clubSayReadActivity.sayInfo.cardInfo.id);
                    String userId = AppPrefs.loadLoginInfo(clubSayReadActivity).userId;
                    CommentWriteCallback commentWriteCallback = new CommentWriteCallback(clubSayReadActivity, (byte) 10);
                    RequestParams g2 = CallbackHelper.paramsOf("sayId", sayId, "userId", userId);
                    if (!TextUtils.isEmpty(t)) {
                        g2.put("message", t);
                    }
                    if (!TextUtils.isEmpty(str2)) {
                        g2.put("stickerUrl", str2);
                    }
                    if (!TextUtils.isEmpty(parentId)) {
                        g2.put("parentId", parentId);
                    }
                    // The sticker selection and preview are cleared right after the post call
                    // returns, whatever the server answers; this branch does not clear the message
                    // text.
                    HttpClient.post(DefineUrlPath.BASE_API_URL + "/club/say/comment/write.do", g2, commentWriteCallback);
                    clubSayReadActivity.selectedStickerUrl = "";
                    clubSayReadActivity.showStickerPreview(false);
                    return;
                }
            // Category tab: the view's Integer tag is the category index. The matching category is
            // marked active and its directory under the sticker root path is listed, while every
            // other category is marked inactive. A tag outside the list range leaves every
            // category inactive and the pager unchanged.
            default:
                int i8 = ClubSayReadActivity.INIT_MARKER;
                int intValue = ((Integer) view.getTag()).intValue();
                for (int i9 = 0; i9 < clubSayReadActivity.stickerCategories.size(); i9++) {
                    if (intValue == i9) {
                        ((StickerCategory) clubSayReadActivity.stickerCategories.get(i9)).setState(true);
                        String str3 = ((StickerCategory) clubSayReadActivity.stickerCategories.get(i9)).stickerId;
                        ArrayList arrayList = new ArrayList();
                        String str4 = StringBuilders.appendAll(new StringBuilder().append(new ResourceHolder(clubSayReadActivity.getBaseContext(), (byte) 2).getRootPath()), File.separator, str3);
                        // collect the sticker images of the category, skipping its button icons and metadata
                        for (String str5 : new File(str4).list()) {
                            if (!"button.png".equals(str5) && !"button_active.png".equals(str5) && !"meta.json".equals(str5)) {
                                arrayList.add(str4 + File.separator + str5);
                            }
                        }
                        // Files keep the order File.list returned them in, which is not sorted;
                        // the pager is then refilled and reset to page 0.
                        String[] strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
                        ((StickerViewAdapter) ((ViewPager) ((ClubMyListBinding) clubSayReadActivity.binding.stickerPanel).stickerPager).getAdapter()).setData(strArr);
                        ((ViewPager) ((ClubMyListBinding) clubSayReadActivity.binding.stickerPanel).stickerPager).setCurrentItem(0);
                    } else {
                        ((StickerCategory) clubSayReadActivity.stickerCategories.get(i9)).setState(false);
                    }
                }
                return;
        }
    }
}
