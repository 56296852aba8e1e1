/*
 * Shows a status-bar notification for an incoming chat message. Run as an AsyncTask,
 * doInBackground keeps the message and downloads the sender's profile picture off the main thread.
 * onPostExecute then asks the server for push settings and posts only when alarms are on. show
 * skips both steps and posts with a preview flag and bitmap the caller supplies. Both paths end in
 * showNotification, which builds a notification that opens the splash screen for the message's
 * channel when tapped.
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

import com.quavotor.onekm.OnekmApiListener;
import com.sendbird.android.UserMessage;

import emotion.onekm.R;
import emotion.onekm.SplashActivity;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.setting.PushInfo;
import emotion.onekm.model.setting.SettingApiManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class SendNotification extends AsyncTask<UserMessage, Void, Bitmap> implements PushNotifier
{
    Context context;
    /**
     * Set only in doInBackground and read by showNotification; calling show on an instance that
     * never ran the task reaches a null, and the catch there swallows the error.
     */
    UserMessage userMessage;

    public SendNotification(Context context)
    {
        super();
        this.context = context;
    }

    @Override
    protected Bitmap doInBackground(UserMessage... messages)
    {
        userMessage = messages[0];
        Bitmap image = null;
        try
        {
            // With no sender or an empty profile URL the image stays null, and the app's round
            // launcher icon is used instead.
            if(userMessage.getSender() != null && !TextUtils.isEmpty(userMessage.getSender().getProfileUrl()))
            {
                URL url = new URL(userMessage.getSender().getProfileUrl());
                HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // A stream that cannot be decoded also yields null; network errors are printed and
                // likewise end with null.
                image = BitmapFactory.decodeStream(input);
            }
        }
        catch(MalformedURLException e)
        {
            e.printStackTrace();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        return image;
    }

    @Override
    protected void onPostExecute(Bitmap result)
    {
        super.onPostExecute(result);
        // Push settings are fetched for every message, so a changed setting applies from the next
        // one; a failed fetch posts nothing.
        SettingApiManager.getPushInfo(context, new OnekmApiListener<PushInfo>()
        {
            @Override
            public void onSuccess(PushInfo response)
            {
                if(response != null)
                {
                    // Only the exact value "Y" turns alarms on; pushPreviewYn is then passed on to
                    // decide whether the message text is shown.
                    if(response.pushAlarmYn.equals("Y"))
                    {
                        showNotification(response.pushPreviewYn, result);
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMessage)
            {

            }
        });
    }

    @Override
    public void show(String previewYn, Bitmap bitmap) {
        showNotification(previewYn, bitmap);
    }

    /**
     * 수신한 메시지를 상태바 알림으로 표시한다.
     * 미리보기 설정이 "Y"가 아니면 메시지 내용 대신 "NEW MESSAGES"를 표시한다.
     *
     * @param bitmap
     */
    private void showNotification(String isPreview, Bitmap bitmap)
    {
        try
        {
            long when = System.currentTimeMillis();
            String app_name = context.getString(R.string.app_name);                // 앱 이름
            String push_string = userMessage.getMessage(); //메시지 Push Notification
            String userid = userMessage.getSender().getUserId(); //보낸사람 ID
            LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(context);
            AppInfo appInfo = SharedPreferenceManager.loadAppInfo(context);

            // Nothing is posted when no session is stored, when the message has no text, or when
            // isMessageMuteRun is false.
            if(TextUtils.isEmpty(loginInfo.session))
            {
                return;
            }

            if(TextUtils.isEmpty(push_string)) //메시지 없을 경우 푸시알림 발송 배제
            {
                return;
            }

            if(appInfo.isMessageMuteRun == false)
            {
                return;
            }

            // Any preview value other than "Y", including "N" or an empty string, hides the
            // message text behind a fixed label.
            if(!isPreview.equals("Y"))
            {
                push_string = "NEW MESSAGES";
            }

            //푸시알림 클릭시 > 상대방과 대화 메시지창 이동
            Intent resultIntent = new Intent(context, SplashActivity.class);
            // The extras carry the chat tab code, the sender's ID and the channel URL to the
            // screen that opens on tap.
            resultIntent.putExtra("landing_tab", "T");
            resultIntent.putExtra("landing_id", userid);
            resultIntent.putExtra("channelUrl", userMessage.getChannelUrl());
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so its extras are
            // overwritten by the latest message.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            String CHANNEL_ID = "emotion.onekm"; // 고유한 아이디

            // Notification channels exist from Android 8.0 on. Creating a channel again with an
            // existing ID keeps the importance first set, so changing these settings needs a new
            // CHANNEL_ID.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                String CHANNEL_NAME = "Default"; // 사용자가 채널 볼 수 있도록 이름 설정
                int importance = NotificationManager.IMPORTANCE_HIGH;

                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance); // 채널 생성
                // 채널 추가 설정
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);                            // 만들어준 notification 채널 등록 작업
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            // BigTextStyle lets a long message expand instead of being cut to one line.
            builder.setContentTitle(app_name).setContentText(push_string).setColor(ContextCompat.getColor(context, R.color.ic_launcher_background)).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round)).setStyle(new NotificationCompat.BigTextStyle().bigText(push_string)).setSmallIcon(R.drawable.ic_launcher_noti).setContentIntent(pendingIntent).setWhen(when).setAutoCancel(true); // 사용자가 탭을 클릭하면 자동 제거
            if(bitmap != null)
            {
                // The downloaded profile picture replaces the launcher icon set just above.
                builder.setLargeIcon(bitmap);
            }
            Notification notification = builder.build();

            //노티피케이션의 기본 설정(디바이스 상태에 따른 알림 설정)
            AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            int currentRingerMode = audioManager.getRingerMode(); //디바이스의 진동/음소거/벨소리 상태

            // Defaults follow the ringer mode: silent gets only the light, vibrate gets vibration
            // and light, and normal gets the default sound.
            if(currentRingerMode == AudioManager.RINGER_MODE_SILENT)   //음소거(무음)
            {
                notification.defaults |= Notification.DEFAULT_LIGHTS;    //기본 LED 표시
            }
            else if(currentRingerMode == AudioManager.RINGER_MODE_VIBRATE)    //진동
            {
                notification.defaults |= Notification.DEFAULT_VIBRATE;     //진동 옵션
                notification.defaults |= Notification.DEFAULT_LIGHTS;
            }
            else                                                       //벨소리
            {
                notification.defaults |= Notification.DEFAULT_SOUND;    //기본 사운드
            }

            //탭하면 알림 자동 제거
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Fixed ID 0 means each new message replaces the previous notification instead of
            // adding another.
            NotificationManagerCompat.from(context).notify(0, notification);

        }
        catch(Exception e)
        {
            // Any failure while building or posting is printed, and the message simply gets no
            // notification.
            e.printStackTrace();
        }
    }
}
