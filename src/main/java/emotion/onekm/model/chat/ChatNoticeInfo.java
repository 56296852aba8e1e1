/*
 * Chat notice fields filled by Gson by field name, with the writer nested.
 */
package emotion.onekm.model.chat;

public class ChatNoticeInfo {
    public long id;
    public long clubId;
    public long userId;
    public ChatNoticeWriterInfo writer;
    public String registDate;
    public String message;
    public boolean status;
}
