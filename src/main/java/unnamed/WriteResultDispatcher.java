package unnamed;

import emotion.onekm.model.say.SayInfo;
import emotion.onekm.model.say.SayWriteJsonListener;
import emotion.onekm.ui.club.activity.ClubSayWriteActivity;

/**
 * Takes the story written on the club story editor (kind 12; source's target is the
 * ClubSayWriteActivity): the editor closes with RESULT_OK so the club screen reloads its stories.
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
        activity.setResult(-1);
        activity.finish();
    }
}
