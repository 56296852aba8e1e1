/*
 * Turns one incoming chat message into a system notification. execute() runs doInBackground on a
 * worker thread, which downloads the sender's avatar. onPostExecute then fetches the user's push
 * settings and, when alerts are on, calls showNotification with the avatar or null. The message is
 * kept in a field set by doInBackground, so show() from PushNotifier works only after a background
 * run has stored it. showNotification checks the session, the text and a stored app setting before
 * posting a notification that opens SplashActivity.
 */
package emotion.onekm.utils;

import unnamed.PushNotifier;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.quavotor.onekm.OnekmApiListener;
import com.velmeren.chat.VelmeRenMessage;

import emotion.onekm.R;
import emotion.onekm.SplashActivity;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.setting.PushInfo;
import emotion.onekm.model.setting.SettingApiManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class SendVelmeRenNotification extends AsyncTask<VelmeRenMessage, Void, Bitmap> implements PushNotifier {

    Context context;
    VelmeRenMessage velmeRenMessage;

    public SendVelmeRenNotification(Context context) {
        this.context = context;
    }

    /**
     * Only the first message is used. The avatar is fetched only when there is a sender id and a
     * non-empty image URL. Any failure is reported to Crashlytics and yields null, which leaves
     * the launcher icon as the large icon.
     */
    @Override
    protected Bitmap doInBackground(VelmeRenMessage... messages) {
        velmeRenMessage = messages[0];

        Bitmap fbBitmap = null;

        try {
            if (velmeRenMessage.getSenderId() != null && !TextUtils.isEmpty(velmeRenMessage.getSenderImageUrl())) {
                URL imageURL = new URL(velmeRenMessage.getSenderImageUrl());
                // Wrapping the connection lets Firebase Performance record the request; instrument
                // returns Object, so the result is cast back to HttpURLConnection.
                HttpURLConnection connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(imageURL.openConnection());
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                fbBitmap = BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return fbBitmap;
    }

    /**
     * Runs on the main thread with the downloaded bitmap. A failed settings call, a null result or
     * a pushAlarmYn other than Y each end without a notification.
     */
    @Override
    protected void onPostExecute(final Bitmap result) {
        super.onPostExecute(result);

        //알림 설정확인
        SettingApiManager.getPushInfo(context, new OnekmApiListener<PushInfo>() {
            @Override
            public void onSuccess(PushInfo result2) {
                if (result2 != null) {
                    if (result2.pushAlarmYn.equals("Y")) {
                        showNotification(result2.pushPreviewYn, result);
                    }
                }
            }

            @Override
            public void onFailure(int errorCd, String errorMsg) {
            }
        });
    }//end of onPostExecute


    @Override
    public void show(String previewYn, Bitmap bitmap) {
        showNotification(previewYn, bitmap);
    }

    /**
     * Each early return drops the notification without a trace: no stored session, empty message
     * text, or appInfo.isMessageMuteRun false. Exceptions are caught and reported to Crashlytics
     * rather than thrown to the caller.
     */
    private void showNotification(String previewYn, Bitmap fb_bmps) {
        try {
            long when = System.currentTimeMillis();         //현재 시간
            String contentTitle = context.getString(R.string.app_name);  //status bar 확장시 제목
            String contentText = velmeRenMessage.getMessage();                 //status bar 확장시 내용
            String sender_id = velmeRenMessage.getSenderId();

            LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(context);
            AppInfo appInfo = SharedPreferenceManager.loadAppInfo(context);

            //세션값이 없는 경우에는 push를 보내지 않는다.
            if(TextUtils.isEmpty(loginInfo.session)){
                return;
            }

            if(TextUtils.isEmpty(contentText)){
                return;
            }


            //미수신 설정
            if (!appInfo.isMessageMuteRun) {
                return;
            }

            // With preview Y and sender name Sender, the text hello becomes "Sender : hello", and
            // an empty name leaves just hello. Any other previewYn replaces the text with NEW
            // MESSAGES, so no message content shows.
            if (previewYn.equals("Y")) {
                if (!TextUtils.isEmpty(velmeRenMessage.getSenderName())) {
                    contentText = velmeRenMessage.getSenderName() + " : " + contentText;
                }
            } else {
                contentText = "NEW MESSAGES";
            }

            NotificationCompat.Builder mBuilder = null;

            Intent notificationIntent = new Intent(context, SplashActivity.class);
            // Passes landing_tab T, the sender id and the room id to SplashActivity, which the
            // flags below start in a fresh task.
            notificationIntent.putExtra("landing_tab", "T");
            notificationIntent.putExtra("landing_id", sender_id);
            notificationIntent.putExtra("channelUrl", velmeRenMessage.getRoomId());
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Request code 0 is shared by every message, and FLAG_UPDATE_CURRENT overwrites the
            // extras of the existing PendingIntent with those of the latest message.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            String NOTIFICATION_CHANNEL_ID = "emotion.onekm";

            // Channels exist only from Android O. Creating the same channel ID again reuses the
            // existing channel rather than adding a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Default", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                assert notificationManager != null;
                notificationManager.createNotificationChannel(notificationChannel);
            }

            mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setColor(ContextCompat.getColor(context, R.color.ic_launcher_background))
                    .setLargeIcon(BitmapFactory
                            .decodeResource(context.getResources(), R.mipmap.ic_launcher_round))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                    .setSmallIcon(R.drawable.ic_launcher_noti)
                    .setContentIntent(contentIntent)
                    .setWhen(when)
                    .setAutoCancel(true);

            // The downloaded avatar, when present, replaces the launcher icon set above.
            if (fb_bmps != null) {
                mBuilder.setLargeIcon(fb_bmps);
            }

            Notification notification = mBuilder.build();

            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            assert am != null;

            // Silent mode gets lights only, vibrate mode gets vibration and lights, and any other
            // mode gets the default sound.
            switch (am.getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT:
                    notification.defaults |= Notification.DEFAULT_LIGHTS;
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                    notification.defaults |= Notification.DEFAULT_VIBRATE;
                    notification.defaults |= Notification.DEFAULT_LIGHTS;
                    break;
                default:
                    notification.defaults |= Notification.DEFAULT_SOUND;
                    break;
            }

            //touch시 바로 삭제된다.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // With the fixed ID 0, each new message replaces the previous notification instead of
            // stacking beside it.
            NotificationManagerCompat.from(context).notify(0, notification);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
