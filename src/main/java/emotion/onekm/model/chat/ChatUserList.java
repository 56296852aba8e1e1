/*
 * Wraps a JsonResult whose result holds users and clubs in maps keyed by string, and exposes the
 * two maps.
 */
package emotion.onekm.model.chat;

import emotion.onekm.model.common.JsonResult;

import java.util.HashMap;

public class ChatUserList extends JsonResult {
    private ChatUserData result;

    /**
     * The maps are built up front, so a fresh instance returns empty maps rather than null. The
     * getters return these same live maps, so changes made through them change this object.
     */
    public ChatUserList()
    {
        result = new ChatUserData();
    }

    public class ChatUserData {
        private HashMap<String, ChatUserInfo> users;
        private HashMap<String, ChatClubInfo> clubs;

        public ChatUserData()
        {
            users = new HashMap<String, ChatUserInfo>();
            clubs = new HashMap<String, ChatClubInfo>();
        }
    }

    public HashMap<String, ChatUserInfo> getUserInfo() { return result.users; }
    public HashMap<String, ChatClubInfo> getClubInfo() { return result.clubs; }
}
