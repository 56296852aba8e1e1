/*
 * Searches members by name from the settings list and opens a result. The test logs in and adds
 * three members, two of whose names contain "anna". It opens the search screen, types "anna" and
 * presses the keyboard's search action. That must start the results screen with the keyword as an
 * extra. Built from that intent, the results list must hold two rows, with the keyword as title
 * and anna_02 first. Tapping the first row must start the profile screen for anna_02.
 */
package emotion.onekm.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import emotion.onekm.ui.setting.activity.SettingSearchActivity;
import emotion.onekm.ui.setting.activity.SettingSearchListActivity;
import onekm.standin.Members;

/** Settings, user search: the name typed is searched on the server, the members found are listed, and a row opens that member's profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingSearchTest {

    private SetSteps steps;

    @After
    public void stopTheServer() {
        steps.server.stop();
    }

    @Test
    public void theMembersFoundAreListedAndOpen() throws Exception {
        steps = new SetSteps(RuntimeEnvironment.getApplication());
        steps.logIn();
        Members members = Members.of(steps.server);
        members.getOrAdd("anna_02");
        members.getOrAdd("bob_03");
        // joanna_04 contains "anna" too, so the search matches inside names, not only at the
        // start.
        members.getOrAdd("joanna_04");

        // As MyProfileFragment's settings button opens the list.
        SettingMainListActivity list = SetSteps.show(SettingMainListActivity.class, new Intent(steps.app, SettingMainListActivity.class));
        // Reached through the list's view binding rather than a findViewById lookup.
        OnScreen.click(list.binding.rlSearchCon);
        SettingSearchActivity search = SetSteps.show(SettingSearchActivity.class, steps.opened(SettingSearchActivity.class, null));
        OnScreen.save(search, "settings-search");
        // The keyword field is found by position: child 2 of the first view under the content
        // root. Reordering that layout changes which view this reaches.
        EditText keyword = (EditText) ((ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        OnScreen.assertReachable(keyword);
        keyword.setText("anna");
        // Acts as the keyboard's search key, which is what starts the results screen.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The results screen is started as a new activity carrying the keyword.
        Intent found = steps.opened(SettingSearchListActivity.class, null);
        assertEquals("anna", found.getStringExtra("search_keyword"));
        SettingSearchListActivity results = SetSteps.show(SettingSearchListActivity.class, found);
        RecyclerView rows = results.findViewById(R.id.recyclerView);
        SetSteps.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0, null); // anna_02 and joanna_04, not bob_03
        // The title repeats the keyword.
        assertEquals("anna", ((TextView) results.findViewById(R.id.tv_title)).getText().toString());
        // anna_02 is listed before joanna_04.
        assertEquals("anna_02", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        OnScreen.save(results, "settings-search-list");
        OnScreen.assertReachable(rows.getChildAt(1).findViewById(R.id.tv_name));
        // The click goes to the row's container view, not to its name text.
        OnScreen.click(rows.getChildAt(0).findViewById(R.id.search_item_con));
        Intent profile = steps.opened(UserProfileActivity.class, null);
        // The profile opens with the member's id under the extra key "userID".
        assertEquals("anna_02", profile.getStringExtra("userID"));
    }
}
