/*
 * Handles key events on a comment input so that a mention placed there can be removed with the
 * delete key. The type field picks the screen: 0 means the target is a ClickHandler2 whose target
 * is a ClubSayReadActivity, which uses replyTarget.userInfo.name; any other value means a
 * SayReadActivity, which uses pendingComment.userName. Both branches run the same steps on that
 * screen's etInput and clear its mention field once the name is gone. When no mention is set,
 * every key returns false.
 */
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

                    // The cursor position and text are read before any change, so the checks below
                    // see the input as it stood when the key arrived.
                    final int mPos = ((EditText) srAct.binding.etInput).getSelectionStart();
                    final String textS = "" + ((EditText) srAct.binding.etInput).getText();
                    if (srAct.pendingComment != null) {
                        // On the delete key's release (any action other than ACTION_DOWN), if the
                        // name no longer appears, the same text is set back, the cursor returns to
                        // the position read above and the mention is forgotten. The release is
                        // always consumed while a mention is set.
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() != KeyEvent.ACTION_DOWN) {
                            if (!textS.contains(srAct.pendingComment.userName)) {
                                String text = ((EditText) srAct.binding.etInput).getText().toString();
                                ((EditText) srAct.binding.etInput).setText(text);
                                ((EditText) srAct.binding.etInput).setSelection(mPos);
                                srAct.pendingComment = null;
                            }
                            return r;
                        }
                        // On the delete press, text equal to the name empties the input.
                        // Otherwise, if the name is present and the cursor sits just after it, the
                        // first name.length() characters are cut. Example: name "abc", text "abc
                        // hi" and cursor 3 give " hi".
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            if (textS.equals(srAct.pendingComment.userName)) {
                                ((EditText) srAct.binding.etInput).setText("");
                                srAct.pendingComment = null;
                            } else if (textS.contains(srAct.pendingComment.userName)
                                    && mPos == srAct.pendingComment.userName.length()) {
                                String text = ((EditText) srAct.binding.etInput).getText().toString()
                                        .substring(srAct.pendingComment.userName.length());
                                ((EditText) srAct.binding.etInput).setText(text);
                                srAct.pendingComment = null;
                            }
                        }
                    }
                    // Returning false leaves the event unconsumed, so the EditText's default key
                    // handling still runs.
                    return false;
                }
            case 0:
                {
                    // Runs the same steps as the default branch, applied to the club screen
                    // reached through the ClickHandler2's target.
                    final ClickHandler2 cls = (ClickHandler2)target;
                    final ClubSayReadActivity activityClubTransfer = (ClubSayReadActivity) cls.target;

                    final int mPos2 = ((EditText) activityClubTransfer.binding.etInput).getSelectionStart();
                    final String textS2 = ((EditText) activityClubTransfer.binding.etInput).getText().toString();
                    if (activityClubTransfer.replyTarget != null) {
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() != KeyEvent.ACTION_DOWN) {
                            if (!textS2.contains(activityClubTransfer.replyTarget.userInfo.name)) {
                                String say2 = ((EditText) activityClubTransfer.binding.etInput).getText().toString();
                                ((EditText) activityClubTransfer.binding.etInput).setText(say2);
                                ((EditText) activityClubTransfer.binding.etInput).setSelection(mPos2);
                                activityClubTransfer.replyTarget = null;
                            }
                            return r;
                        }
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            if (textS2.equals(activityClubTransfer.replyTarget.userInfo.name)) {
                                ((EditText) activityClubTransfer.binding.etInput).setText("");
                                activityClubTransfer.replyTarget = null;
                            } else if (textS2.contains(activityClubTransfer.replyTarget.userInfo.name)
                                    && mPos2 == activityClubTransfer.replyTarget.userInfo.name.length()) {
                                String s = ((EditText) activityClubTransfer.binding.etInput).getText().toString()
                                        .substring(activityClubTransfer.replyTarget.userInfo.name.length());
                                ((EditText) activityClubTransfer.binding.etInput).setText(s);
                                activityClubTransfer.replyTarget = null;
                            }
                        }
                    }
                    return false;
                }
        }
    }
}
