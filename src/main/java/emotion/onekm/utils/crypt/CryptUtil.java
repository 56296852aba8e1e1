package emotion.onekm.utils.crypt;

/**
 * Stand-in for the decoder of the sticker groups' encoded meta.json. The encoding is the app's
 * way of hiding that data from a reader and is not rebuilt here: the text is handed back as it
 * was read, so only a meta.json stored as plain JSON parses.
 */
public class CryptUtil {

    public static String decode(String text) {
        return text;
    }
}
