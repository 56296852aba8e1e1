/*
 * Handles the choice a user makes in one of several list dialogs, with kind picking the screen and
 * the casts applied to target and payload. Kind 0 copies or posts a chat message, kind 1 edits or
 * deletes a club post, kind 2 copies or translates a say text, and kind 3 reacts to a pick on the
 * face-talk screen. Any other kind passes the click to the AppLovin handler. In each branch, which
 * is the index of the tapped item, and an index not handled does nothing. Break and return both
 * end the call, since nothing follows the switch.
 */
package unnamed;

import emotion.onekm.define.DefineUrlPath;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;

import com.velmeren.chat.VelmeRenMessage;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubSayWriteActivity;
import emotion.onekm.ui.common.CommonWebViewActivity;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.ui.facetalk.fragment.FaceTalkConnectedFragment;

import java.util.Locale;

import org.webrtc.SurfaceViewRenderer;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public DialogActionListener(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        byte kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ChatMessageAdapter adapter = (ChatMessageAdapter) target;
                VelmeRenMessage message = (VelmeRenMessage) payload;
                Context context = adapter.activity;
                if (which == 0) {
                    // Uses the older android.text ClipboardManager; when the service is null, the
                    // copy is skipped.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setText(message.getMessage());
                    }
                    break;
                }
                if (which == 1) {
                    // The adapter's timeMarker is sent as clubId, and a value of 0 means nothing
                    // is posted.
                    long timeMarker = adapter.timeMarker;
                    if (timeMarker != 0) {
                        String messageText = message.getMessage();
                        String senderId = message.getSenderId();
                        RequestParams params = new RequestParams();
                        params.put("clubId", timeMarker + "");
                        params.put("message", messageText);
                        // userId is added to params through ResourceUtils.putParam, and
                        // PathUtil.buildUrl turns that result, BASE_API_URL and the path into the
                        // URL. NoticeCallback receives the response along with the adapter's
                        // context.
                        HttpUtils.sendPost(
                                PathUtil.buildUrl(ResourceUtils.putParam(params, "userId", senderId + ""),
                                        DefineUrlPath.BASE_API_URL, "/club/notice/insert.do"),
                                params, new NoticeCallback(context));
                    }
                    break;
                }
                return;
            }

            case 1: {
                ClickHandler2 handler = (ClickHandler2) target;
                ClubSayInfo sayInfo = (ClubSayInfo) payload;
                ClubDetailActivity activity = (ClubDetailActivity) handler.target;
                if (which == 0) {
                    Intent intent = new Intent(activity, ClubSayWriteActivity.class);
                    intent.putExtra("card_info", sayInfo.cardInfo);
                    // The edit screen opens for a result under request code 3, followed by the
                    // slide-in transition. Index 1 instead passes the card id to the activity's
                    // showDeleteDialog.
                    activity.startActivityForResult(intent, 3);
                    activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                } else if (which == 1) {
                    int id = sayInfo.cardInfo.id;
                    int unset = ClubDetailActivity.UNSET;
                    activity.showDeleteDialog(id);
                } else {
                    return;
                }
                break;
            }

            case 2: {
                ItemWrapper wrapper = (ItemWrapper) target;
                String sayText = (String) payload;
                if (which == 0) {
                    // commentData is treated as the Context at every step of this branch. The
                    // confirmation dialog appears only when the clipboard service exists.
                    Context context2 = (Context) wrapper.commentData;
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                            context2.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setText(sayText);
                        Context context = (Context) wrapper.commentData;
                        context.getClass();
                        String copyMsg = ((Context) wrapper.commentData).getString(R.string.alert_say_copy);
                        String okText = ((Context) wrapper.commentData).getString(R.string.common_ok);
                        // The dialog shows only a message and an OK button, because title, icon
                        // and the confirm callback are all null.
                        MessageDialog dialog = new MessageDialog(context);
                        dialog.title = null;
                        dialog.message = copyMsg;
                        dialog.icon = null;
                        dialog.positiveText = okText;
                        dialog.onConfirm = null;
                        dialog.show();
                    }
                    break;
                }
                if (which == 1) {
                    Intent intent = new Intent((Context) wrapper.commentData, CommonWebViewActivity.class);
                    intent.putExtra("class_name", "");
                    intent.putExtra("title_name", ((Context) wrapper.commentData).getString(R.string.common_translation));
                    // The web view is given a translation address built from the device language
                    // and the say text, plus a translated title from resources.
                    String url = "translate.google.com/m/translate?sl=auto" +
                            "&tl=[" + Locale.getDefault().getLanguage() + "" +
                            sayText;
                    intent.putExtra("web_address", url);
                    ((Context) wrapper.commentData).startActivity(intent);
                    Context context = (Context) wrapper.commentData;
                    // The slide transition is applied only when the context is an Activity, since
                    // overridePendingTransition belongs to Activity.
                    boolean instance = context instanceof Activity;
                    if (instance) {
                        ((Activity) context).overridePendingTransition(R.anim.slide_enter_right,
                                R.anim.slide_xdelta_stop);
                    }
                    break;
                }
                return;
            }

            case 3: {
                FaceTalkConnectedFragment fragment = (FaceTalkConnectedFragment) target;
                String[] choices = (String[]) payload;
                // which indexes the choices array directly, so it must fall within its bounds or
                // an ArrayIndexOutOfBoundsException is thrown.
                String choice = choices[which];

                // The activity's permissionHelper dialog is shown first when it exists.
                Dialog permissionHelper = ((FaceTalkActivity) fragment.getActivity()).permissionHelper;
                if (permissionHelper != null) {
                    permissionHelper.show();
                }
                FaceTalkActivity faceTalkActivity = (FaceTalkActivity) fragment.getActivity();
                // The inner dispatcher carries the fragment and the chosen item. The outer one
                // wraps it with the activity, is stored as eventSink, and is registered on the
                // fullscreen renderer at scale 1.0, which means full-size frames.
                TaggedDispatcher inner = new TaggedDispatcher(fragment, choice, (byte) 19);
                faceTalkActivity.getClass();
                TaggedDispatcher dispatcher = faceTalkActivity.eventSink =
                        new TaggedDispatcher(faceTalkActivity, inner, (byte) 18);
                ((SurfaceViewRenderer) faceTalkActivity.viewBinding.fullscreenVideoView).addFrameListener(dispatcher, 1.0F);
                break;
            }

            default:
                // Any kind above 3 hands the Uri payload, the dialog and the index to
                // com.applovin.impl.u0.d.
                com.applovin.impl.u0.d((com.applovin.impl.u0) target, (Uri) payload, dialogInterface, which);
                break;
        }
    }
}
