/*
 * Single-method callback that receives a SayInfo from the say package.
 */
package emotion.onekm.model.club;

import emotion.onekm.model.say.SayInfo;

public interface ClubSayActionJsonListener {
    public void call(SayInfo sayInfo);
}
