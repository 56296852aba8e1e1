package emotion.onekm.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import emotion.onekm.R;
import emotion.onekm.start.OnScreen;
import emotion.onekm.ui.setting.activity.SettingBanListActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import onekm.standin.Members;

/** Settings, blocked users: the list shows whom the server says I blocked, with their ages, and a row's unblock reaches the server and leaves the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingBanListTest {

    private SetSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void theListShowsMyBlocksAndUnblockingOneReachesTheServer() throws Exception {
        steps = new SetSteps(RuntimeEnvironment.getApplication());
        steps.logIn();
        Members members = Members.of(steps.server);
        Members.Member me = members.getOrAdd("tester_01");
        me.blocks.add(members.getOrAdd("pest_02").id);
        Members.Member pest = members.getOrAdd("pest_03");
        me.blocks.add(pest.id);
        // Born on January 1st thirty years ago: the row shows the full years the server counts.
        pest.birthday = (java.time.LocalDate.now().getYear() - 30) + "0101";

        // As MyProfileFragment's settings button opens the list.
        SettingMainListActivity list = SetSteps.show(SettingMainListActivity.class, new Intent(steps.app, SettingMainListActivity.class));
        OnScreen.click(list.findViewById(R.id.tv_ban_list));
        SettingBanListActivity bans = SetSteps.show(SettingBanListActivity.class, steps.opened(SettingBanListActivity.class, null));
        RecyclerView rows = bans.findViewById(R.id.recyclerView);
        SetSteps.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0, null);
        assertTrue(steps.server.requests.contains("/user/relation/blockList.do"));
        assertEquals("pest_03", name(rows)); // the latest block first
        assertEquals(String.valueOf(pest.age()), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_age)).getText().toString());
        OnScreen.save(bans, "settings-ban-list");
        OnScreen.assertReachable(rows.getChildAt(1).findViewById(R.id.tv_name));

        OnScreen.click(rows.getChildAt(0).findViewById(R.id.btn_clear));
        SetSteps.waitFor(() -> rows.getAdapter().getItemCount() == 1 && "pest_02".equals(name(rows)), null);
        assertFalse(me.blocks.contains("pest_03"));
        assertTrue(me.blocks.contains("pest_02"));
    }

    /** The name the list's first row shows. */
    private static String name(RecyclerView rows) {
        return ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
    }
}
