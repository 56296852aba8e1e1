package unnamed;

/**
 * Whether the chat screen has loaded the page before and the page after the messages shown;
 * every new chat screen starts with both false.
 */
public final class ChatDetailFlags {
    public static boolean previousLoaded;
    public static boolean nextLoaded;

    private ChatDetailFlags() {
    }
}
