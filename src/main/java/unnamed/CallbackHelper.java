package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Small shared helpers: request parameters from key and value pairs, failure callbacks, row
 * inflation and number labels.
 */
public abstract class CallbackHelper {

	/**
	 * Takes keys and values in turn, as in paramsOf("userId", userId, "type", "S").
	 */
	public static RequestParams paramsOf(String... keysAndValues) {
		RequestParams params = new RequestParams();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			params.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return params;
	}

	/**
	 * Reports a request that could not be sent to its callback as a failure with that code.
	 */
	public static void notifyFailure(String message, ChatListener2 callback, int code) {
		callback.onFailure(code, new Exception(message));
	}

	public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
		return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
	}

	/**
	 * Appends the number and the suffix to what the builder holds, and shows the whole text.
	 */
	public static void setCountText(StringBuilder sb, int count, String suffix, TextView textView) {
		sb.append(count);
		sb.append(suffix);
		textView.setText(sb.toString());
	}

	public static String concat(int value, String prefix) {
		return prefix + value;
	}

	public static String concat(char last, String prefix, String value) {
		return prefix + value + last;
	}

	/**
	 * The usual 31-based hash step: base times the multiplier plus the value's hash.
	 */
	public static int combine(int base, int multiplier, Object value) {
		return base * multiplier + (value == null ? 0 : value.hashCode());
	}
}
