/*
 * Maps each LoginInfo.CHAT_REJECT_TYPE ordinal to a switch case, with ALL as 1, NOTRELATION as 2
 * and every other constant as 0. NoSuchFieldError is caught, so a missing constant leaves its slot
 * at 0 instead of failing class setup.
 */
package unnamed;

import emotion.onekm.model.login.LoginInfo;

public abstract class ChatRejectTypeMap {
    public static final int[] $SwitchMap$emotion$onekm$model$login$LoginInfo$CHAT_REJECT_TYPE;

    static {
        int[] map = new int[LoginInfo.CHAT_REJECT_TYPE.values().length];
        try {
            map[LoginInfo.CHAT_REJECT_TYPE.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LoginInfo.CHAT_REJECT_TYPE.NOTRELATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$emotion$onekm$model$login$LoginInfo$CHAT_REJECT_TYPE = map;
    }

}
