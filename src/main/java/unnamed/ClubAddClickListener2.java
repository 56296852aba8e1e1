/*
 * Handles three click actions on the club create/edit screen, chosen by the byte passed in at
 * construction: 0 closes the screen with a slide-out animation, 1 opens the map picker, and any
 * other value validates the form and posts it. The submit path reads the activity's text fields
 * and its clubInfo, imageUrl, address, coordinates and category fields directly. Whether clubInfo
 * is null decides between the create and edit endpoints, and both requests report to a
 * CallbackAdapter3 built with the same activity and tag 8.
 */
package unnamed;

import emotion.onekm.define.DefineUrlPath;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import emotion.onekm.R;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.Utils;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.ui.club.activity.ClubAddActivity;
import emotion.onekm.ui.common.activity.MapActivity;

public final class ClubAddClickListener2 implements View.OnClickListener {
    public final byte action;
    public final ClubAddActivity activity;

    public ClubAddClickListener2(ClubAddActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        ClubAddActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                // The transition is overridden right after finish so the exit uses these slide
                // animations instead of the platform default.
                activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                return;
            case 1: {
                Intent intent = new Intent(activity, MapActivity.class);
                ClubInfo clubInfo = activity.clubInfo;
                // Coordinates go to the map only when an existing club has an address, so a new
                // club opens the map with no starting point; the stored longitude and latitude
                // strings are parsed as doubles here.
                if (clubInfo != null && clubInfo.address != null) {
                    intent.putExtra("longitude", Double.parseDouble(clubInfo.longitude));
                    intent.putExtra("latitude", Double.parseDouble(activity.clubInfo.latitude));
                }
                // Request code 1003 tags this launch so the picked location can be told apart when
                // the result comes back to the activity.
                activity.startActivityForResult(intent, 1003);
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            }
            default: {
                // Each check below overwrites message, so when several fail the alert shows only
                // the last failing one in this order: introduction, member count, name, location,
                // question, image. For example, an 8-character introduction with a 1-character
                // name ends with the name guide.
                int introductionLength = activity.introEdit.getText().toString().length();
                boolean showAlert = true;
                String message;
                boolean hasError;
                // Introductions shorter than 20 characters are rejected; the length counts the raw
                // text, spaces included.
                if (introductionLength < 20) {
                    message = activity.getString(R.string.club_alert_guide_introduction);
                    hasError = true;
                } else {
                    hasError = false;
                    message = "";
                }
                // An empty member limit is an error; otherwise the text is parsed and any value
                // above 300 is rejected, so 300 itself passes.
                if (activity.memberLimitEdit.getText().length() == 0) {
                    message = activity.getString(R.string.club_alert_guide_member_count);
                    hasError = true;
                } else if (Integer.parseInt(activity.memberLimitEdit.getText().toString()) > 300) {
                    message = activity.getString(R.string.the_maximum_number_of_members_in_a_club_is_300);
                    hasError = true;
                }
                // Names need at least two characters.
                if (activity.nameEdit.getText().toString().length() < 2) {
                    message = activity.getString(R.string.club_alert_guide_name);
                    hasError = true;
                }
                // The location label must not be empty.
                if (activity.locationView.getText().toString().length() == 0) {
                    message = activity.getString(R.string.club_alert_guide_loc);
                    hasError = true;
                }
                String question = ClubAddActivity.getTrimmedText(activity.questionEdit);
                // The application question is optional: an empty one passes, but a trimmed
                // question of 1 to 4 characters, such as "hi?" with length 3, is rejected.
                if (question.length() > 0 && question.length() < 5) {
                    message = activity.getString(R.string.ask_short_len);
                    hasError = true;
                }
                // A missing image is always an error unless the edited club already has one.
                if (activity.imageUrl.equals("")) {
                    ClubInfo clubInfo = activity.clubInfo;
                    if (clubInfo == null || clubInfo.imageUrl.equals("")) {
                        // Here showAlert stays true, so a missing image shows its guide even when
                        // every other check passed, and its message replaces any earlier one.
                        message = activity.getString(R.string.club_alert_guide_image);
                    } else {
                        // When editing, the club's stored image is copied into imageUrl so the
                        // request below sends it, and only the earlier checks decide whether to
                        // alert.
                        activity.imageUrl = activity.clubInfo.imageUrl;
                        showAlert = hasError;
                    }
                } else {
                    showAlert = hasError;
                }
                // The alert has only an OK button and no listener, so dismissing it just returns
                // the user to the form with nothing sent.
                if (showAlert) {
                    String title = activity.getResources().getString(R.string.club_add_title);
                    String okText = activity.getResources().getString(R.string.common_ok);
                    AlertDialogBuilder2 alertDialog = new AlertDialogBuilder2(activity);
                    alertDialog.title = title;
                    alertDialog.message = message;
                    alertDialog.negativeText = null;
                    alertDialog.positiveText = okText;
                    alertDialog.positiveListener = null;
                    alertDialog.show();
                } else {
                    // The progress dialog, if the activity built one, is shown before the request
                    // goes out.
                    Dialog progressDialog = activity.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                    EditText memberCountEdit = activity.memberLimitEdit;
                    String memberLimit;
                    if (memberCountEdit != null && memberCountEdit.getText() != null) {
                        memberLimit = activity.memberLimitEdit.getText().toString();
                    } else {
                        memberLimit = "";
                    }
                    // memberLimit is non-empty on this path, because an empty field sets hasError
                    // and therefore keeps showAlert true.
                    if (memberLimit != null && memberLimit.length() != 0) {
                        // No clubInfo means a new club: the creation event is logged and the form
                        // is posted to the create endpoint.
                        if (activity.clubInfo == null) {
                            AnalyticsManager.logEvent(activity, "Club", "ClubMake", null, null);
                            String name = activity.nameEdit.getText().toString();
                            String description = activity.introEdit.getText().toString();
                            String imageUrl = activity.imageUrl;
                            String address = activity.address;
                            StringBuilder builder = new StringBuilder();
                            // The category sent is the entry of categoryIds at the selected index
                            // categoryId, not the index itself.
                            String categoryId = TextJoiner.join(activity.categoryIds[activity.categoryId], "", builder);
                            String longitude = activity.longitude;
                            String latitude = activity.latitude;
                            // The question is trimmed again so the sent value matches the text
                            // that validation checked.
                            String applyQuestion = ClubAddActivity.getTrimmedText(activity.questionEdit);
                            String userAgent = Utils.getUserAgent(activity.getBaseContext());
                            CallbackAdapter3 callback = new CallbackAdapter3(activity, (byte) 8);
                            RequestParams params = RequestParams.of("name", name, "description", description);
                            params.put("imageUrl", imageUrl);
                            params.put("memberLimit", memberLimit);
                            params.put("address", address);
                            params.put("categoryId", categoryId);
                            params.put("longitude", longitude);
                            params.put("latitude", latitude);
                            params.put("applyQuestion", applyQuestion);
                            params.put("USER_AGENT", userAgent);
                            // isMeetup is sent empty from this screen in both the create and the
                            // edit requests.
                            params.put("isMeetup", "");
                            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/create.do", params, callback);
                        } else {
                            // An existing club is edited: the same fields plus its id go to the
                            // edit endpoint, and no analytics event is logged on this path.
                            StringBuilder builder = new StringBuilder();
                            String clubId = TextJoiner.join(activity.clubInfo.id, "", builder);
                            String name = activity.nameEdit.getText().toString();
                            String description = activity.introEdit.getText().toString();
                            String imageUrl = activity.imageUrl;
                            String address = activity.address;
                            StringBuilder categoryBuilder = new StringBuilder();
                            String categoryId = TextJoiner.join(activity.categoryIds[activity.categoryId], "", categoryBuilder);
                            String longitude = activity.longitude;
                            String latitude = activity.latitude;
                            String applyQuestion = ClubAddActivity.getTrimmedText(activity.questionEdit);
                            String userAgent = Utils.getUserAgent(activity.getBaseContext());
                            CallbackAdapter3 callback = new CallbackAdapter3(activity, (byte) 8);
                            // clubId leads the parameters here, while the create request starts
                            // with name and description.
                            RequestParams params = RequestParams.of("clubId", clubId, "name", name);
                            params.put("description", description);
                            params.put("imageUrl", imageUrl);
                            params.put("memberLimit", memberLimit);
                            params.put("address", address);
                            params.put("categoryId", categoryId);
                            params.put("longitude", longitude);
                            params.put("latitude", latitude);
                            params.put("applyQuestion", applyQuestion);
                            params.put("USER_AGENT", userAgent);
                            params.put("isMeetup", "");
                            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/edit.do", params, callback);
                        }
                    }
                }
                return;
            }
        }
    }
}
