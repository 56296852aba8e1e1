/*
 * Turns the talk alarm off from the owner's club settings and checks that it persists. The path
 * runs from the club page's owner settings button to the admin settings and then to the alarm
 * screen; its intent is kept so the screen can be reopened later. `open` waits until the alarm
 * info is loaded, and `switchShown` reads which drawable the talk switch shows. The server copy
 * must show talk alarm off and comment alarm untouched, and a reopened screen must show the switch
 * off.
 */
package emotion.onekm.clubs;

import static emotion.onekm.clubs.ClubSteps.OWNER;
import static emotion.onekm.clubs.ClubSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import emotion.onekm.R;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubPushSettingActivity;
import emotion.onekm.ui.club.activity.ClubSettingAdminActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import org.robolectric.annotation.GraphicsMode;
import emotion.onekm.start.OnScreen;

/** The owner turns the club's talk alarm off from the club page's settings; the server holds it and the screen shows it off again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubPushSettingTest {

    /**
     * Created inside the test; `stopTheServer` stops its server.
     */
    private ClubSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void theTalkAlarmSwitchReachesTheServerAndShowsOnReopening() throws Exception {
        steps = new ClubSteps(RuntimeEnvironment.getApplication());
        String clubId = steps.club(OWNER, "Chess+Lovers");
        steps.logIn(OWNER);

        ClubDetailActivity club = Robolectric.buildActivity(ClubDetailActivity.class,
                new Intent(steps.app, ClubDetailActivity.class).putExtra("club_id", clubId)).setup().visible().get();
        // Waits for the club data and for the header row that holds the owner's buttons.
        waitFor(() -> club.clubInfo != null && club.commentList.findViewById(R.id.secondLayout) != null);
        View settings = club.commentList.findViewById(R.id.setting1RippleView); // the owner's settings button
        // That row only becomes visible once the page knows the viewer is the owner.
        waitFor(() -> club.commentList.findViewById(R.id.secondLayout).getVisibility() == View.VISIBLE);
        OnScreen.save(club, "club-detail-owner");
        OnScreen.click(settings);
        Intent next = shadowOf(club).getNextStartedActivity();
        assertEquals(ClubSettingAdminActivity.class.getName(), next.getComponent().getClassName());
        ClubSettingAdminActivity admin = Robolectric.buildActivity(ClubSettingAdminActivity.class, next).setup().visible().get();
        OnScreen.save(admin, "club-settings-owner");
        OnScreen.click(admin.binding.llAlarmSetting);
        // Kept, because the same intent opens the alarm screen a second time at the end.
        Intent pushIntent = shadowOf(admin).getNextStartedActivity();

        ClubPushSettingActivity push = open(pushIntent);
        // The talk alarm starts switched on.
        assertEquals(R.drawable.btn_switch_basic_on, switchShown(push));
        OnScreen.save(push, "club-push-owner");
        OnScreen.click(push.binding.ivAlarmTalk);
        // The switch updates the screen's `clubAlarmInfo` once the change goes through.
        waitFor(() -> "N".equals(push.clubAlarmInfo.talkAlarm));
        String stored = steps.post("/club/push/info.do", "clubId=" + clubId + "&_session=" + SharedPreferenceManager.loadLoginInfo(steps.app).session);
        assertTrue(stored, stored.replace(" ", "").contains("\"talkAlarm\":\"N\""));
        // Comment alarm is still "Y", so only the talk alarm changed.
        assertTrue(stored, stored.replace(" ", "").contains("\"commentAlarm\":\"Y\""));

        // A new screen built from the same intent loads from the server, so showing the off switch
        // proves the setting was kept.
        assertEquals(R.drawable.btn_switch_basic_off, switchShown(open(pushIntent)));
    }

    private static ClubPushSettingActivity open(Intent intent) throws InterruptedException {
        ClubPushSettingActivity push = Robolectric.buildActivity(ClubPushSettingActivity.class, intent).setup().visible().get();
        // The screen loads its alarm settings asynchronously; the callers read `clubAlarmInfo` and
        // the switch image.
        waitFor(() -> push.clubAlarmInfo != null);
        return push;
    }

    private static int switchShown(ClubPushSettingActivity push) {
        // Robolectric's shadow records the resource id the background drawable was created from,
        // which tells the on and off images apart.
        return shadowOf(push.binding.ivAlarmTalk.getBackground()).getCreatedFromResId();
    }
}
