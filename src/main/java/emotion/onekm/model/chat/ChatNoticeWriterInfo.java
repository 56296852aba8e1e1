/*
 * Writer of a ChatNoticeInfo, filled by Gson by field name.
 */
package emotion.onekm.model.chat;

public class ChatNoticeWriterInfo {
    public long userId;
    public String name;
    public String smallImagePath;
}
