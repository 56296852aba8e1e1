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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import emotion.onekm.R;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import emotion.onekm.ui.setting.activity.SettingSearchActivity;
import emotion.onekm.ui.setting.activity.SettingSearchListActivity;
import onekm.standin.Members;

/** Settings, user search: the name typed is searched on the server, the members found are listed, and a row opens that member's profile. */
@RunWith(RobolectricTestRunner.class)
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
        members.getOrAdd("joanna_04");

        // As MyProfileFragment's settings button opens the list.
        SettingMainListActivity list = Robolectric.buildActivity(SettingMainListActivity.class, new Intent(steps.app, SettingMainListActivity.class)).setup().get();
        list.binding.rlSearchCon.performClick();
        SettingSearchActivity search = Robolectric.buildActivity(SettingSearchActivity.class, steps.opened(SettingSearchActivity.class, null)).setup().get();
        EditText keyword = (EditText) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        keyword.setText("anna");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent found = steps.opened(SettingSearchListActivity.class, null);
        assertEquals("anna", found.getStringExtra("search_keyword"));
        SettingSearchListActivity results = Robolectric.buildActivity(SettingSearchListActivity.class, found).setup().visible().get();
        RecyclerView rows = results.findViewById(R.id.recyclerView);
        SetSteps.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0, null); // anna_02 and joanna_04, not bob_03
        assertEquals("anna", ((TextView) results.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("anna_02", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.search_item_con).performClick();
        Intent profile = steps.opened(UserProfileActivity.class, null);
        assertEquals("anna_02", profile.getStringExtra("userID"));
    }
}
