/*
 * Checks that the all-alarms switch round-trips through the server. The test clears the app's
 * cached push settings so the alarm screen must fetch them. It opens that screen from the settings
 * list and taps the switch. The server's member record must then hold "N", and the switch must
 * show its off drawable. Clearing the cache again and reopening the screen from the same list
 * shows the stored off state. Switch state is read as the drawable resource the background was
 * made from.
 */
package emotion.onekm.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import emotion.onekm.R;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.start.OnScreen;
import emotion.onekm.ui.setting.activity.SettingAlarmActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import onekm.standin.Members;

/** Settings, alarms: a switch tapped is stored by the server and shows the same when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingAlarmSwitchTest {

    private SetSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void aSwitchReachesTheServerAndShowsAgain() throws Exception {
        steps = new SetSteps(RuntimeEnvironment.getApplication());
        steps.logIn();

        GlobalVariable.gPushInfo = null; // as at the app's start: the screen asks the server
        // As MyProfileFragment's settings button opens the list.
        SettingMainListActivity list = SetSteps.show(SettingMainListActivity.class, new Intent(steps.app, SettingMainListActivity.class));
        // Tapping the row starts the alarm screen; opened then yields its intent, and show builds
        // it.
        OnScreen.click(list.findViewById(R.id.alarmSettingLayout));
        SettingAlarmActivity alarms = SetSteps.show(SettingAlarmActivity.class, steps.opened(SettingAlarmActivity.class, null));
        // pushInfo is null until the server's answer arrives.
        SetSteps.waitFor(() -> alarms.pushInfo != null, null);
        OnScreen.save(alarms, "settings-alarms");
        // Before the tap the switch shows on.
        assertEquals(R.drawable.btn_switch_basic_on, switchShown(alarms));
        OnScreen.click(alarms.findViewById(R.id.allAlarmReceiveView));
        Members.Member me = Members.of(steps.server).get("tester_01");
        SetSteps.waitFor(() -> "N".equals(alarms.pushInfo.pushAlarmYn), null); // the server's answer
        // The server's record for tester_01 now stores "N".
        assertEquals("N", me.push.get("pushAlarmYn"));
        assertEquals(R.drawable.btn_switch_basic_off, switchShown(alarms));
        // The preview flag stays "Y", so the tap changed only the all-alarms setting.
        assertEquals("Y", me.push.get("pushPreviewYn"));

        GlobalVariable.gPushInfo = null; // as after the app starts again
        OnScreen.click(list.findViewById(R.id.alarmSettingLayout));
        // Reopened from the same list, so the state can only come from the server.
        SettingAlarmActivity again = SetSteps.show(SettingAlarmActivity.class, steps.opened(SettingAlarmActivity.class, null));
        SetSteps.waitFor(() -> again.pushInfo != null, null);
        assertEquals(R.drawable.btn_switch_basic_off, switchShown(again));
    }

    /** The drawable the all-alarms switch shows. */
    private static int switchShown(SettingAlarmActivity screen) {
        // Compares resource ids, so any background not made from a resource fails the check.
        return shadowOf(screen.findViewById(R.id.allAlarmReceiveView).getBackground()).getCreatedFromResId();
    }
}
