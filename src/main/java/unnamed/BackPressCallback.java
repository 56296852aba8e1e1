/*
 * Handles a system back press for one of several screens. kind selects both the host class
 * expected and what the press does: finish with an OK result, finish with a slide-out animation,
 * hide a visible overlay or keyboard first, or ask for confirmation in a dialog. host is cast to
 * the class for its kind, so a host of any other class makes the press throw ClassCastException.
 */
package unnamed;

import android.app.Activity;

import emotion.onekm.R;
import emotion.onekm.ui.profile.activity.ProfileEditActivity;
import emotion.onekm.ui.profile.activity.ProfileLargeImageActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.ui.say.activity.SayVideoTrimActivity;
import emotion.onekm.ui.say.activity.UserSayListActivity;
import emotion.onekm.ui.setting.activity.SettingAccountActivity;
import emotion.onekm.ui.setting.activity.SettingSearchActivity;
import emotion.onekm.ui.setting.activity.SettingVersionMenuActivity;
import emotion.onekm.ui.shop.ShopMainTabActivity;
import emotion.onekm.ui.tenor.TenorGifActivity;

public final class BackPressCallback extends oi5
{
    public final HostActivity host;
    public final byte kind;

    public BackPressCallback(HostActivity host, byte kind)
    {
        super(true);

        this.kind = kind;
        this.host = host;
    }

    // Each kind handles the back press for a different host activity.
    @Override
    public final void handleOnBackPressed()
    {
        switch(this.kind)
        {
            // Kinds 0, 1, 7 and 10 call setResult(RESULT_OK) before finish(), so the screen that
            // started this one receives an OK result when it closes.
            case 0: ((ProfileEditActivity) this.host).setResult(Activity.RESULT_OK); ((ProfileEditActivity) this.host).finish(); break;
            case 1: ((ProfileLargeImageActivity) this.host).setResult(Activity.RESULT_OK); ((ProfileLargeImageActivity) this.host).finish(); break;
            case 2:
            {
                SayReadActivity activity = (SayReadActivity) this.host;
                // A visible overlay is hidden first; otherwise the screen closes.
                if(activity.overlay != null && activity.overlay.root.getVisibility() == 0)
                {
                    // 8 is View.GONE, so the overlay also gives up its layout space; on the next
                    // press it is no longer visible, and the screen closes.
                    activity.overlay.root.setVisibility(8);
                }
                else
                {
                    activity.finish();
                }
                break;
            }
            // The trim screen is not closed here. The press only shows a dialog with OK and
            // Cancel, and what follows is left to DialogCallback (kind 27) on OK and
            // DismissCallback (kind 3) on Cancel.
            case 3:
            {
                String t = ((SayVideoTrimActivity) this.host).getString(R.string.id_20210531015);
                String b = ((SayVideoTrimActivity) this.host).getString(R.string.id_20210531018);
                String r = ((SayVideoTrimActivity) this.host).getString(android.R.string.ok);       // 확인
                String l = ((SayVideoTrimActivity) this.host).getString(android.R.string.cancel);   // 취소

                DialogCallback f = new DialogCallback(this, (byte) 27);
                DismissCallback e = new DismissCallback((byte) 3);
                AlertDialogBuilder2 c = new AlertDialogBuilder2((SayVideoTrimActivity) this.host);
                c.title = t;
                c.message = b;
                c.negativeText = l;
                c.positiveText = r;
                c.negativeListener = e;
                c.positiveListener = f;
                c.show();
            }
            break;

            // Kinds 4, 6 and 9 call overridePendingTransition right after finish(), so the closing
            // screen uses the slide_xdelta_stop and slide_exit_right animations instead of the
            // default ones.
            case 4:
            {
                ((SettingAccountActivity) this.host).finish();
                ((SettingAccountActivity) this.host).overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                break;
            }
            // prepareFinish() runs first, while the activity is not yet finishing.
            case 5: ((SettingSearchActivity) this.host).prepareFinish(); ((SettingSearchActivity) this.host).finish(); break;
            case 6:
            {
                ((SettingVersionMenuActivity) this.host).finish();
                ((SettingVersionMenuActivity) this.host).overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                break;
            }
            case 7: ((ShopMainTabActivity) this.host).setResult(Activity.RESULT_OK); ((ShopMainTabActivity) this.host).finish(); break;
            case 8:
            {
                TenorGifActivity activity = (TenorGifActivity) this.host;
                // While the keyboard flag is set, a press only hides the keyboard for the search
                // field and clears the flag, so the next press closes the screen.
                if(activity.keyboardShown)
                {
                    KeyboardUtils.hide(activity.searchInput);
                    activity.keyboardShown = false;
                }
                else
                {
                    activity.finish();
                }
                break;
            }
            case 9:
            {
                ((UserProfileActivity) this.host).finish();
                ((UserProfileActivity) this.host).overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                break;
            }

            case 10: ((UserSayListActivity) this.host).setResult(Activity.RESULT_OK); ((UserSayListActivity) this.host).finish(); break;
            // Reached by every other byte value, negative ones included.
            default: ((WebBridge2) this.host).handleBack();
        }
    }
}
