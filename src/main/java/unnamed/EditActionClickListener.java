package unnamed;

import android.view.View;

import emotion.onekm.ui.say.activity.UserSayListEditActivity;

/**
 * The three buttons under the says being edited: cancel closes the screen, release clears the
 * selection, delete deletes the selected says.
 */
public final class EditActionClickListener implements View.OnClickListener {
    public final UserSayListEditActivity activity;
    public final View cancelView;
    public final View releaseView;
    public final View deleteView;

    public EditActionClickListener(UserSayListEditActivity activity, View cancelView, View releaseView, View deleteView) {
        this.activity = activity;
        this.cancelView = cancelView;
        this.releaseView = releaseView;
        this.deleteView = deleteView;
    }

    @Override
    public void onClick(View view) {
        if (view == cancelView) {
            activity.finish();
        } else if (view == releaseView) {
            activity.items.clear();
            activity.adapter.notifyDataSetChanged();
            activity.updateCounts();
        } else if (view == deleteView) {
            // Nothing selected, nothing sent.
            if (activity.items.isEmpty()) return;
            new ActionInvoker(activity, (byte) 15).invoke();
        }
    }
}
