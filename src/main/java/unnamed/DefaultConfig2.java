package unnamed;

/**
 * Holds a default ChatListViewBinding built from five DefaultValue.INSTANCE arguments and false.
 */
public abstract class DefaultConfig2 {
	public static final ChatListViewBinding DEFAULT;

	static {
		DefaultValue value;
		DEFAULT = new ChatListViewBinding(value = DefaultValue.INSTANCE, value, value, value, value, false);
	}
}
