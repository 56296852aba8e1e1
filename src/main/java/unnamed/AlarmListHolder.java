package unnamed;

import emotion.onekm.utils.AlarmCenterActivity;

import java.util.ArrayList;

/**
 * The alarm center's event banners: the screen and the events (AlarmEventInfo) its banner pager
 * pages through, in order; a tap opens the event shown (ClickRouter kind 2).
 */
public final class AlarmListHolder {
    public final AlarmCenterActivity activity;
    public final ArrayList alarms;

    public AlarmListHolder(AlarmCenterActivity activity, ArrayList alarms) {
        this.activity = activity;
        this.alarms = alarms;
    }
}
