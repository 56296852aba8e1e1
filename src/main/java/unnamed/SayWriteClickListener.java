/*
 * Handles taps on the say-writing screen, with the type byte given at construction choosing the
 * action: 0 submits, 1 closes, 2 opens the write menu, 3 records voice, 4 records video, and any
 * other value toggles sharing. It reads and writes the activity's adapter, flags and binding
 * directly. Voice, video and photos are kept exclusive: each attach action refuses with a toast
 * while another kind is present, and submit picks a single media type. Submitting shows the
 * progress dialog, then either posts an edit or writes a new say with the current location.
 */
package unnamed;

import emotion.onekm.utils.ui.CommonUiControl;

import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.utils.location.GPSManager;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivitySayWriteBinding;
import emotion.onekm.ui.say.activity.SayWriteActivity;

public final class SayWriteClickListener implements View.OnClickListener {
   public final byte type;
   public final SayWriteActivity activity;

   public SayWriteClickListener(SayWriteActivity activity, byte type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      byte type = this.type;
      SayWriteActivity activity = this.activity;
      String[] permissions;
      switch(type) {
      case 0:
         permissions = SayWriteActivity.voicePermissions;
         activity.progressDialog.show();
         String message = activity.adapter.getMessageView().getText().toString();
         // Attached media are checked in order: a voice path wins, then a video path, then the
         // photo list; with none attached, media stays empty but the type is still "photo".
         String mediaType = "shortformVoice";
         String media;
         if (!TextUtils.isEmpty(activity.adapter.getVoicePath())) {
            media = activity.adapter.getVoicePath();
         } else if (!TextUtils.isEmpty(activity.adapter.getVideoPath())) {
            media = activity.adapter.getVideoPath();
            mediaType = "shortformVideo";
         } else {
            media = "";
            if (activity.adapter.getPhotoListPath().size() > 0) {
               // Photo URLs are joined with "||".
               for(int i = 0; i < activity.adapter.getPhotoListPath().size(); ++i) {
                  media = new StringBuilder(media).append((String)activity.adapter.getPhotoListPath().get(i)).toString();
                  // No separator follows the last URL, so the two photos "a" and "b" give "a||b".
                  if (i != activity.adapter.getPhotoListPath().size() - 1) {
                     media = media.concat("||");
                  }
               }
            }

            mediaType = "photo";
         }

         // An edit posts to say/edit.do with all three media fields, leaving empty the two that do
         // not match mediaType, plus the say id. A new post goes through AppUtil.writeSay with the
         // current location and the logged-in user id.
         if (activity.isEditMode) {
            String sharable;
            if (activity.isSharable) {
               sharable = "Y";
            } else {
               sharable = "N";
            }

            String sayId = activity.say.sayId;
            SayEditResponseListener listener = new SayEditResponseListener(activity, (byte)0);
            RequestParams params = new RequestParams();
            params.put("shortformVoice", "shortformVoice".equals(mediaType) ? media : "");
            params.put("shortformVideo", "shortformVideo".equals(mediaType) ? media : "");
            params.put("photoUrlList", "photo".equals(mediaType) ? media : "");
            params.put("message", message);
            params.put("isSharable", sharable);
            params.put("sayId", sayId);
            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/say/edit.do", params, listener);
         } else {
            // The second element of the location array is passed ahead of the first.
            double[] location = GPSManager.getInstance().getLocation(activity);
            AppUtil.writeSay(media, mediaType, message, activity.isSharable ? "Y" : "N", AppPrefs.loadLoginInfo(activity).userId, location[1], location[0], new ViewModelFactory(activity, (byte)1));
         }
         break;
      case 1:
         permissions = SayWriteActivity.voicePermissions;
         // The screen is finished before the keyboard is hidden.
         activity.finish();
         CommonUiControl.hideKeyboard(activity);
         break;
      case 2:
         permissions = SayWriteActivity.voicePermissions;
         // At three or more photos the tap does nothing. Below that, a voice or video attachment
         // is refused with a toast, and the menu opens only when neither is present.
         if (activity.adapter.getPhotoListPath().size() < 3) {
            if (!TextUtils.isEmpty(activity.adapter.getVoicePath())) {
               Toast.makeText(activity, R.string.id_20210604001, Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(activity.adapter.getVideoPath())) {
               Toast.makeText(activity, R.string.id_20210604001, Toast.LENGTH_SHORT).show();
            } else {
               DialogUtil.showListDialog(activity, null, activity.getResources().getStringArray(R.array.say_write_menu), new SayWriteMenuListener(activity, (byte)0));
            }
         }
         break;
      case 3:
         permissions = SayWriteActivity.voicePermissions;
         // Voice is refused while photos or a video are attached. Without the permissions they are
         // asked for first, and the screen records once they are granted.
         if (activity.adapter.getPhotoListPath().size() > 0 || !TextUtils.isEmpty(activity.adapter.getVideoPath())) {
            Toast.makeText(activity, R.string.id_20210604001, Toast.LENGTH_SHORT).show();
         } else if (!activity.hasVoicePermissions()) {
            // Voice uses request code 1108 and video uses 1109, so the two permission requests can
            // be told apart.
            EmailVerifier.requestPermissions(activity, SayWriteActivity.voicePermissions, 1108);
         } else {
            activity.recordVoice();
         }
         break;
      case 4:
         permissions = SayWriteActivity.voicePermissions;
         // This mirrors the voice case, with photos or a voice recording blocking video.
         if (activity.adapter.getPhotoListPath().size() > 0 || !TextUtils.isEmpty(activity.adapter.getVoicePath())) {
            Toast.makeText(activity, R.string.id_20210604001, Toast.LENGTH_SHORT).show();
         } else if (!activity.hasVideoPermissions()) {
            EmailVerifier.requestPermissions(activity, SayWriteActivity.videoPermissions, 1109);
         } else {
            activity.recordVideo();
         }
         break;
      default:
         permissions = SayWriteActivity.voicePermissions;
         boolean sharable = activity.isSharable;
         ActivitySayWriteBinding binding = activity.binding;
         // The preference stores the state after the toggle, so a sharable screen stores "false"
         // and then becomes not sharable.
         if (sharable) {
            binding.btnShareToggle.setBackgroundResource(2131231117);
            AppPrefs.putOtherString(activity, "say_share", "false");
         } else {
            binding.btnShareToggle.setBackgroundResource(2131231118);
            AppPrefs.putOtherString(activity, "say_share", "true");
         }

         // XOR with true flips the flag; it changes only after the background and preference are
         // set, so both branches read the old value.
         activity.isSharable = activity.isSharable ^ true;
         break;
      }

   }
}
