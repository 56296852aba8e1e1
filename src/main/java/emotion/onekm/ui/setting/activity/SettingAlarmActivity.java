/*
 * Fetches the push settings once in onCreate, keeps them in pushInfo and draws each of four
 * switches on or off from its "Y"/"N" field. A tap copies pushInfo, flips the tapped field,
 * disables that switch and sends the copy. The server's answer then replaces pushInfo and redraws.
 * A failure re-enables the switch and shows the message, with pushInfo unchanged. Taps before the
 * first fetch succeeds are ignored.
 */
package emotion.onekm.ui.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.quavotor.onekm.OnekmApiListener;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivitySettingAlarmBinding;
import emotion.onekm.model.setting.PushInfo;
import emotion.onekm.model.setting.SettingApiManager;

import unnamed.BaseBillingActivity;
import unnamed.MarketingConsent;
import unnamed.ClickHandler2;

/**
 * The push settings: all alarms, talk preview, event pushes and night event pushes, each a switch
 * that sends the changed settings to the server at once.
 */
public class SettingAlarmActivity extends BaseBillingActivity {
    public ActivitySettingAlarmBinding binding;
    /**
     * The settings last confirmed by the server; null until getPushInfo succeeds, and a tap does
     * not change it before the answer.
     */
    public PushInfo pushInfo;
    /** The marketing (event) push switch, and the user's last known consent to marketing pushes. */
    public View marketingPushView;
    public MarketingConsent marketingConsent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        marketingPushView = binding.eventReceiveView;
        binding.backRippleView.setOnClickListener(new ClickHandler2(this, (byte) 17));
        binding.allAlarmReceiveView.setOnClickListener(v -> toggle(v));
        binding.previewTalkView.setOnClickListener(v -> toggle(v));
        binding.eventReceiveView.setOnClickListener(v -> toggle(v));
        binding.eventNightView.setOnClickListener(v -> toggle(v));

        SettingApiManager.getPushInfo(this, new OnekmApiListener<PushInfo>() {
            @Override
            public void onSuccess(PushInfo info) {
                pushInfo = info;
                // null because no switch was tapped, so none needs enabling again.
                applyPushInfo(info, null);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /** Shows the settings on the switches; changedView, when given, is enabled again. */
    public void applyPushInfo(PushInfo info, View changedView) {
        // With no settings, the switches keep their current look.
        if (info == null) {
            return;
        }
        showSwitch(binding.allAlarmReceiveView, info.pushAlarmYn);
        showSwitch(binding.previewTalkView, info.pushPreviewYn);
        showSwitch(binding.eventReceiveView, info.pushAdYn);
        showSwitch(binding.eventNightView, info.eveningPushAdYn);
        if (changedView != null) {
            changedView.setEnabled(true);
        }
    }

    /** Shows the given settings (or the current ones when null), the marketing switch by the consent when known. */
    public void applySettings(PushInfo info, MarketingConsent consent) {
        if (info != null) {
            pushInfo = info;
        }
        applyPushInfo(pushInfo, null);
        if (consent != null) {
            // Drawn after applyPushInfo, so a known consent decides the marketing switch over
            // pushAdYn.
            showSwitch(marketingPushView, consent.isAgreed() ? "Y" : "N");
        }
    }

    private static void showSwitch(View view, String yn) {
        // Anything but exactly "Y", including null or "y", shows the switch off.
        view.setBackgroundResource("Y".equals(yn) ? R.drawable.btn_switch_basic_on : R.drawable.btn_switch_basic_off);
    }

    private static String flip(String yn) {
        // Any value but "Y", null included, flips to "Y".
        return "Y".equals(yn) ? "N" : "Y";
    }

    private void toggle(final View view) {
        if (pushInfo == null) {
            return;
        }
        final PushInfo before = pushInfo;
        // A fresh copy, so pushInfo keeps the confirmed values until the server answers. For
        // example, tapping the event switch with pushAdYn "Y" sends pushAdYn "N" and the other
        // three fields unchanged.
        PushInfo changed = new PushInfo();
        changed.pushAlarmYn = before.pushAlarmYn;
        changed.pushPreviewYn = before.pushPreviewYn;
        changed.pushAdYn = before.pushAdYn;
        changed.eveningPushAdYn = before.eveningPushAdYn;
        if (view == binding.allAlarmReceiveView) {
            changed.pushAlarmYn = flip(before.pushAlarmYn);
        } else if (view == binding.previewTalkView) {
            changed.pushPreviewYn = flip(before.pushPreviewYn);
        } else if (view == binding.eventReceiveView) {
            changed.pushAdYn = flip(before.pushAdYn);
        } else {
            changed.eveningPushAdYn = flip(before.eveningPushAdYn);
        }
        // Disabled so the switch cannot send a second change before this one is answered; a
        // failure enables it again, and so does a success through applyPushInfo.
        view.setEnabled(false);
        SettingApiManager.updatePushInfo(this, changed, new OnekmApiListener<PushInfo>() {
            @Override
            public void onSuccess(PushInfo info) {
                pushInfo = info;
                applyPushInfo(info, view);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.setEnabled(true);
                // The switch was never redrawn for the tap, so a failure only needs the message.
                Toast.makeText(SettingAlarmActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
