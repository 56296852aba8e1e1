package unnamed;

import android.app.Activity;

import emotion.onekm.model.say.SayInfo;
import emotion.onekm.model.say.SayWriteJsonListener;
import emotion.onekm.ui.club.activity.ClubSayWriteActivity;

/**
 * Takes the story written on the club story editor (kind 12; source's target is the
 * ClubSayWriteActivity): the editor closes with result 1, on which the club screen (request 2)
 * and the story screen (request 3) load the stories again.
 */
public final class WriteResultDispatcher implements SayWriteJsonListener {
    public final CallbackDispatcher2 source;
    public final byte kind;

    public WriteResultDispatcher(CallbackDispatcher2 source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void call(SayInfo sayInfo) {
        ClubSayWriteActivity activity = (ClubSayWriteActivity) source.target;
        activity.setResult(Activity.RESULT_FIRST_USER);
        activity.finish();
    }
}
