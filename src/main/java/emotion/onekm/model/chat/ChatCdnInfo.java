package emotion.onekm.model.chat;

/**
 * Two sizes of one CDN image; field names match the JSON keys.
 */
public class ChatCdnInfo {
    public String smallPath;    // 낮은 용량
    public String largePath;    // 높은 용량
}
