/*
 * Long-click listener for comments on two read screens, selected by a mode byte. It reads the
 * comment model from the clicked view's tag, compares ids with the logged-in user taken from
 * stored login info, and builds a list of menu labels that depends on who is asking. The labels
 * are shown in a list dialog whose listener receives the labels, the comment and its text, and
 * both handled modes return false.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubSayClubInfo;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.model.say.CommentInfo;
import emotion.onekm.ui.club.activity.ClubSayReadActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.utils.ui.CommonUiControl;

public final class LongClickHandler
        implements View.OnLongClickListener {
    /**
     * 0 serves the club post screen and 1 the regular post screen.
     */
    public final byte mode;
    public final KeyEvent.Callback host;

    public LongClickHandler(KeyEvent.Callback host, byte mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (mode) {
            case 0: {
                ClubSayReadActivity activity = (ClubSayReadActivity) host;
                ClubSayInfo info = (ClubSayInfo) v.getTag();
                String message = info.commentInfo.message;
                String userId = AppPrefs.loadLoginInfo(activity).userId;
                String[] items;
                // The comment's author gets delete, copy and translate; the numeric id is turned
                // into a string before it is compared with the stored user id.
                if (String.valueOf(info.userInfo.id).equals(userId)) {
                    items = new String[]{
                            activity.getString(R.string.say_comment_delete_title),
                            activity.getString(R.string.talk_popup_copy),
                            activity.getString(R.string.common_translation)
                    };
                } else {
                    // For anyone else, the post's club info decides whether moderation entries
                    // appear.
                    ClubSayClubInfo club = activity.sayInfo.clubInfo;
                    // When the club info is present and passes the member type check, delete and
                    // ban are offered ahead of copy and translate; otherwise only copy and
                    // translate are offered.
                    if (club != null && ("".equals(club.memberType) || "".equals(activity.sayInfo.clubInfo.memberType))) {
                        items = new String[]{
                                activity.getString(R.string.say_comment_delete_title),
                                activity.getString(R.string.club_ban),
                                activity.getString(R.string.talk_popup_copy),
                                activity.getString(R.string.common_translation)
                        };
                    } else {
                        items = new String[]{
                                activity.getString(R.string.talk_popup_copy),
                                activity.getString(R.string.common_translation)
                        };
                    }
                }
                // The same label array goes to the menu listener along with the comment, so the
                // listener sees exactly the entries shown.
                DialogUtil.showListDialog(activity, null, items,
                        new CommentMenuListener(activity, items, info, message, (byte) 0));
                // Returning false leaves the long click unconsumed.
                return false;
            }
            case 1: {
                SayReadActivity activity = (SayReadActivity) host;
                CommentInfo comment = (CommentInfo) v.getTag();
                // The comment's author or the post's owner may delete it
                boolean canDelete = AppPrefs.loadLoginInfo(activity).userId.equals(comment.userId)
                        || activity.sayInfo.userId.equals(AppPrefs.loadLoginInfo(activity).userId);
                // The comment text is passed on to the menu listener.
                String message = comment.message;
                // Logged-out users get the login prompt and no menu.
                if (!AppPrefs.loadLoginInfo(activity).isLogin) {
                    CommonUiControl.showLoginDialog(activity);
                } else {
                    String userId = AppPrefs.loadLoginInfo(activity).userId;
                    String[] items;
                    // Covers both the comment's author and the post owner, who get delete, copy
                    // and translate.
                    if (canDelete) {
                        items = new String[]{
                                activity.getString(R.string.say_comment_delete_title),
                                activity.getString(R.string.talk_popup_copy),
                                activity.getString(R.string.common_translation)
                        };
                    } else if (activity.sayInfo.userId.equals(userId)) {
                        items = new String[]{
                                activity.getString(R.string.say_comment_delete_title),
                                activity.getString(R.string.talk_popup_copy),
                                activity.getString(R.string.common_translation),
                                activity.getString(R.string.block_request_ok),
                                activity.getString(R.string.id_20210303022)
                        };
                    } else {
                        // Everyone else gets copy, translate and two further entries, without
                        // delete.
                        items = new String[]{
                                activity.getString(R.string.talk_popup_copy),
                                activity.getString(R.string.common_translation),
                                activity.getString(R.string.block_request_ok),
                                activity.getString(R.string.id_20210303022)
                        };
                    }
                    DialogUtil.showListDialog(activity, null, items,
                            new CommentMenuListener(activity, items, comment, message, (byte) 1));
                }
                return false;
            }
            default:
                throw new IllegalArgumentException("LongClickHandler mode " + mode + " is a library copy kept in LongClickHandlerLibraryCopies.java, out of the build");
        }
    }
}
