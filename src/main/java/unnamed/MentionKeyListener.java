package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import emotion.onekm.ui.club.activity.ClubSayReadActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;

// Drops the pending mention once its name has been deleted from the comment input.
public final class MentionKeyListener implements View.OnKeyListener {
    public final byte type;
    public final Object target;

    public MentionKeyListener(final Object target,
                              final byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onKey(final View v, int keyCode, KeyEvent event) {
        final byte t = type;
        final boolean r = true;
        final Object target = this.target;
        switch (t) {
            default:
                {
                    final SayReadActivity srAct = (SayReadActivity)target;
                    final int round = SayReadActivity.REQUEST_CODE;

                    final int mPos = ((EditText) srAct.binding.commentEdit).getSelectionStart();
                    final String textS = "" + ((EditText) srAct.binding.commentEdit).getText();
                    if (srAct.replyComment != null) {
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() != KeyEvent.ACTION_DOWN) {
                            if (!textS.contains(srAct.replyComment.userName)) {
                                String text = ((EditText) srAct.binding.commentEdit).getText().toString();
                                ((EditText) srAct.binding.commentEdit).setText(text);
                                ((EditText) srAct.binding.commentEdit).setSelection(mPos);
                                srAct.replyComment = null;
                            }
                            return r;
                        }
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            if (textS.equals(srAct.replyComment.userName)) {
                                ((EditText) srAct.binding.commentEdit).setText("");
                                srAct.replyComment = null;
                            } else if (textS.contains(srAct.replyComment.userName)
                                    && mPos == srAct.replyComment.userName.length()) {
                                String text = ((EditText) srAct.binding.commentEdit).getText().toString()
                                        .substring(srAct.replyComment.userName.length());
                                ((EditText) srAct.binding.commentEdit).setText(text);
                                srAct.replyComment = null;
                            }
                        }
                    }
                    return false;
                }
            case 0:
                {
                    final CallbackDispatcher2 cls = (CallbackDispatcher2)target;
                    final ClubSayReadActivity activityClubTransfer = (ClubSayReadActivity) cls.target;

                    final int mPos2 = ((EditText) activityClubTransfer.binding.commentEdit).getSelectionStart();
                    final String textS2 = ((EditText) activityClubTransfer.binding.commentEdit).getText().toString();
                    if (activityClubTransfer.replyComment != null) {
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() != KeyEvent.ACTION_DOWN) {
                            if (!textS2.contains(activityClubTransfer.replyComment.userInfo.name)) {
                                String say2 = ((EditText) activityClubTransfer.binding.commentEdit).getText().toString();
                                ((EditText) activityClubTransfer.binding.commentEdit).setText(say2);
                                ((EditText) activityClubTransfer.binding.commentEdit).setSelection(mPos2);
                                activityClubTransfer.replyComment = null;
                            }
                            return r;
                        }
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            if (textS2.equals(activityClubTransfer.replyComment.userInfo.name)) {
                                ((EditText) activityClubTransfer.binding.commentEdit).setText("");
                                activityClubTransfer.replyComment = null;
                            } else if (textS2.contains(activityClubTransfer.replyComment.userInfo.name)
                                    && mPos2 == activityClubTransfer.replyComment.userInfo.name.length()) {
                                String s = ((EditText) activityClubTransfer.binding.commentEdit).getText().toString()
                                        .substring(activityClubTransfer.replyComment.userInfo.name.length());
                                ((EditText) activityClubTransfer.binding.commentEdit).setText(s);
                                activityClubTransfer.replyComment = null;
                            }
                        }
                    }
                    return false;
                }
        }
    }
}
