/*
 * Handles clicks on a say detail screen, with type choosing which of eight actions is performed on
 * the bound SayReadActivity. The actions read and change the activity's shared state: sayInfo,
 * sayId, stickerUrl, pendingComment, stickerCategories and its binding views. Several of them
 * first check the saved login info and show the login dialog when the user is signed out. Comment
 * writes and likes are sent as POST requests to BASE_API_URL paths, each with a callback typed by
 * a byte. The sticker actions refill the emoticon pager's adapter, either from files on disk or
 * from saved sticker ids.
 */
package unnamed;

import emotion.onekm.define.DefineUrlPath;

import emotion.onekm.utils.ui.CommonUiControl;

import emotion.onekm.adapter.chat.StickerViewAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import emotion.onekm.R;
import emotion.onekm.model.say.CommentInfo;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.model.sticker.StickerCategory;
import emotion.onekm.ui.profile.activity.BlockingActivity;
import emotion.onekm.ui.say.activity.SayLikeListActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.ui.say.activity.UserSayListActivity;

import java.io.File;
import java.util.ArrayList;

public final class SayReadClickListener implements View.OnClickListener
{
    /**
     * Values 0 to 6 each pick a case in onClick; any other value clears the sticker preview.
     */
    public final byte type;
    public final SayReadActivity activity;

    public SayReadClickListener(SayReadActivity activity, byte type)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        byte i = type;
        SayReadActivity activity = this.activity;
        
        switch (i)
        {
            case 0:
            {
                SayInfo info = activity.sayInfo;
                // Nothing happens until sayInfo and its userId are loaded.
                if(info == null)
                {
                    return;
                }
                String userId = info.userId;
                if(userId == null)
                {
                    return;
                }
                String myUserId = AppPrefs.loadLoginInfo(activity).userId;
                // The author id is compared with the saved login user id. When they are equal the
                // viewer wrote this say and gets the my-say menu, handled by MenuClickListener
                // type 8; otherwise the author's say list opens.
                if(info.userId.equals(myUserId))
                {
                    DialogUtil.showListDialog(activity, null, activity.getResources().getStringArray(R.array.my_say_menu), new MenuClickListener(activity, ((byte)8)));
                    return;
                }
                Intent intent = new Intent(activity, UserSayListActivity.class);
                intent.putExtra("user_id", activity.sayInfo.userId);
                intent.putExtra("user_name", activity.getString(R.string.my_say_title, new Object[]{activity.sayInfo.userName}));
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                break;
            }
            case 1:
            {
                if(!AppPrefs.loadLoginInfo(activity).isLogin)
                {
                    CommonUiControl.showLoginDialog(activity);
                    return;
                }
                // Shows the talk panel and the emoticon area, hides the soft keyboard of the input
                // field, and moves focus to the list.
                activity.binding.llTalk.getRoot().setVisibility(View.VISIBLE);
                activity.binding.detailEmoticons.setVisibility(View.VISIBLE);
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(inputMethodManager != null)
                {
                    inputMethodManager.hideSoftInputFromWindow(activity.binding.etInput.getWindowToken(), 0);
                }
                activity.binding.recyclerView.requestFocus();
                break;
            }
            case 2:
            {
                if(!AppPrefs.loadLoginInfo(activity).isLogin)
                {
                    CommonUiControl.showLoginDialog(activity);
                    return;
                }
                // Only state 0 continues. State 2 shows the connection dialog, and any other value
                // returns silently.
                int state = ChatRoomHelper.getConnectionState(activity.getBaseContext());
                switch (state)
                    {
                    case 0:
                        break;
                    case 2:
                        DialogUtil.createConnectionDialog(activity).show();
                        return;
                    default:
                        return;
                }
                // Requires either typed text or a stickerUrl of at least 5 characters; when both
                // are absent nothing is sent.
                if (TextUtils.isEmpty(activity.binding.etInput.getText()) && activity.stickerUrl.length() < 5)
                {
                    return;
                }
                String string = "";
                if (!TextUtils.isEmpty(activity.binding.etInput.getText()))
                {
                    string = activity.getMessageText();
                }

                // The activity's sayId is preferred; it falls back to sayInfo.sayId and then to an
                // empty string.
                String temp = activity.sayId;
                if(temp == null)
                {
                    SayInfo info = activity.sayInfo;
                    if(info != null)
                    {
                        temp = info.sayId;
                    }
                    else
                    {
                        temp = "";
                    }
                }
                String r = "";
                if (activity.stickerUrl.length() > 5)
                {
                    r = activity.stickerUrl;
                }


                // A pending comment supplies its commentId as parentId; without one, no parentId
                // is sent.
                CommentInfo p = activity.pendingComment;
                String parentId = "";
                if(p != null)
                {
                    parentId = p.commentId;
                }

                activity.showLoading();
                // ClubDataHolder type 28 handles the response to the write.
                ClubDataHolder callback = new ClubDataHolder(activity, (byte) 28);

                RequestParams params = CallbackHelper.paramsOf("sayId", temp);
                // Empty message, sticker and parent values are left out, so only the fields in use
                // are posted.
                if (!TextUtils.isEmpty(string))
                {
                    params.put("message", string);
                }
                if (!TextUtils.isEmpty(r))
                {
                    params.put("stickerUrl", r);
                }
                if (!TextUtils.isEmpty(parentId))
                {
                    params.put("parentId", parentId);
                }
                HttpUtils.sendPost(("" + DefineUrlPath.BASE_API_URL) + "/say/comment/write.do", params, callback);
                // The sticker state is cleared once the request is handed to sendPost, so a later
                // send does not reuse it.
                activity.stickerUrl = "";
                activity.showStickerPreview(false);
                activity.binding.detailEmoticons.setVisibility(View.GONE);
                break;
            }
            case 3:
            {
                // The view's tag holds a category index. That category becomes active and all the
                // others inactive.
                int selected = ((Integer)v.getTag()).intValue();
                for(int index = 0; index < activity.stickerCategories.size(); ++index)
                {
                    if(selected == index)
                    {
                        ((StickerCategory)activity.stickerCategories.get(index)).setState(true);
                        String stickerId = ((StickerCategory)activity.stickerCategories.get(index)).stickerId;
                        ArrayList files = new ArrayList();
                        // Sticker files are listed from the folder named directory plus separator
                        // plus stickerId under the ResourceHolder directory. The button images and
                        // meta.json are skipped, so only the remaining files reach the pager.
                        String directory = new StringBuilder().append(new ResourceHolder(activity.getBaseContext(), (byte) 2).getDirectory())
                                .append(File.separator).append(stickerId).toString();
                        // File.list returns null when the folder is missing or unreadable; the
                        // list then stays empty and the pager is given no stickers.
                        String[] names = new File(directory).list();
                        if(names != null)
                        {
                            for(String fileName : names)
                            {
                                if(!"button.png".equals(fileName) && !"button_active.png"
                                    .equals(fileName) && !"meta.json".equals(fileName))
                                {
                                    files.add(new StringBuilder(directory).append(File.separator).append(fileName).toString());
                                }
                            }
                        }
                        ((StickerViewAdapter)((ViewPager)activity.binding.llTalk.emoticonsPager).getAdapter()).setData(((String[])files.toArray(new String[0])));
                        ((ViewPager)activity.binding.llTalk.emoticonsPager).setCurrentItem(0);
                    }
                    else
                    {
                        ((StickerCategory)activity.stickerCategories.get(index)).setState(false);
                    }
                }
                break;
            }
            case 4:
            {
                // One listener serves several views: the view id picks the action, and each view's
                // tag carries its SayInfo or CommentInfo.
                int id = v.getId();
                if(id == R.id.rl_btn_like_user)
                {
                    if(!AppPrefs.loadLoginInfo(activity).isLogin)
                    {
                        CommonUiControl.showLoginDialog(activity);
                        return;
                    }
                    SayInfo tag = (SayInfo)v.getTag();
                    Intent intent = new Intent(activity, SayLikeListActivity.class);
                    intent.putExtra("say_id", tag.sayId);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    return;
                }
                if(id == R.id.ll_like_con)
                {
                    if(!AppPrefs.loadLoginInfo(activity).isLogin)
                    {
                        CommonUiControl.showLoginDialog(activity);
                        return;
                    }
                    String sayId = ((SayInfo)v.getTag()).sayId;
                    // Marks a like as requested, then posts userId and sayId with
                    // FindPasswordHolder type 29 as the callback.
                    activity.likeRequested = true;
                    activity.showLoading();
                    String userId = AppPrefs.loadLoginInfo(activity).userId;
                    FindPasswordHolder callback = new FindPasswordHolder(activity, (byte) 29);
                    RequestParams params = CallbackHelper.paramsOf("userId", userId, "sayId", sayId);
                    HttpUtils.sendPost(("" + DefineUrlPath.BASE_API_URL) + "/say/like.do", params, callback);
                    return;
                }
                if(id == R.id.iv_say_police)
                {
                    if(!AppPrefs.loadLoginInfo(activity).isLogin)
                    {
                        CommonUiControl.showLoginDialog(activity);
                        return;
                    }
                    SayInfo tag = (SayInfo)v.getTag();
                    Intent intent = new Intent(activity, BlockingActivity.class);
                    intent.putExtra("user_id", tag.userId);
                    activity.startActivity(intent);
                    return;
                }
                // Any other view id treats the tag as the CommentInfo to answer. It becomes
                // pendingComment, whose commentId is later sent as parentId.
                if(!AppPrefs.loadLoginInfo(activity).isLogin)
                {
                    CommonUiControl.showLoginDialog(activity);
                    return;
                }
                // The current text is saved before the field is cleared, so it can be put back
                // after the name.
                String text = activity.getMessageText();
                activity.binding.etInput.setText("");
                activity.pendingComment = (CommentInfo)v.getTag();
                CommentInfo comment = activity.pendingComment;
                if(comment != null)
                {
                    String t = comment.userName;
                    // With a non-empty name the field becomes the colored name, a space, then the
                    // saved text, so "hello" turns into "<name> hello". A key listener of type 1
                    // is attached only in this branch.
                    if(t != null && !t.equals(""))
                    {
                        SpannableString s = new SpannableString(activity.pendingComment.userName);
                        // Text typed at either edge of the name does not take the color.
                        s.setSpan(new ForegroundColorSpan(-13879898), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        activity.binding.etInput.append(s);
                        activity.binding.etInput.append(" ");
                        activity.binding.etInput.append(text);
                        activity.binding.etInput.setOnKeyListener(new MentionKeyListener(activity, (byte) 1));
                        return;
                    }
                }
                // Without a name only the saved text is put back.
                activity.binding.etInput.append(text);
                break;
            }
            case 5:
            {
                // Resets the emoticon area to the first category and fills it with the sticker ids
                // from AppPrefs instead of files on disk.
                for(int index = 0; index < activity.stickerCategories.size(); ++index)
                {
                    if(index == 0)
                    {
                        ((StickerCategory)activity.stickerCategories.get(index)).setState(true);
                        String[] stickerIds = AppPrefs.getStickerIds(activity.getBaseContext());
                        ((StickerViewAdapter)((ViewPager)activity.binding.llTalk.emoticonsPager).getAdapter()).setData(stickerIds);
                        ((ViewPager)activity.binding.llTalk.emoticonsPager).setCurrentItem(0);
                    }
                    else {
                        ((StickerCategory)activity.stickerCategories.get(index)).setState(false);
                    }
                }
                break;
            }
            case 6:
                // Returns RESULT_OK to the caller before finishing, with a slide-out to the right.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                break;
            default:
                // Hides the sticker preview and drops the chosen sticker.
                activity.showStickerPreview(false);
                activity.stickerUrl = "";
                break;
        }
    }
}
