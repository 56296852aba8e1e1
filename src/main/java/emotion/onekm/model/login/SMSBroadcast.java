/*
 * Listens for incoming SMS broadcasts and rebuilds each message from its raw PDUs. When the first
 * message's sender address contains a fixed digit string, it pulls the first run of four digits
 * out of that message's body. It then passes those digits to the SMSListener given at
 * construction.
 */
package emotion.onekm.model.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSBroadcast extends BroadcastReceiver {

    SMSListener mSmsListener;

    public SMSBroadcast(SMSListener smsListener) {
        mSmsListener = smsListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if ("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {

            Object[] pdus = (Object[]) intent.getExtras().get("pdus");
            SmsMessage[] messages = new SmsMessage[pdus.length];
            for (int i = 0; i < pdus.length; i++) {
                messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
            }

            // Only the first message part is checked. For a body such as "code 1234 sent", find()
            // yields "1234". A body with no four-digit run never reaches the listener.
            if(messages[0].getOriginatingAddress().contains("6394")){
                // A null body throws inside this try and is only logged, so the listener is not
                // called.
                try{
                    String content = messages[0].getMessageBody().toString();
                    Pattern pattern = Pattern.compile("[0-9]{4}");
                    Matcher match = pattern.matcher(content);
                    if(match.find()){
                        mSmsListener.getCode(match.group(0));
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }

        }
    }

    public interface SMSListener{
        void getCode(String code);
    }
}
