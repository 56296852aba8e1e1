package unnamed;

import com.quavotor.utility.MaString;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.Arrays;

/**
 * The string helpers of com.quavotor.utility.MaString under the names the screens and chat rows
 * call: colour markup for Html.fromHtml (colorHex without the '#') and values read from a
 * message's JSON data.
 */
public final class HtmlStringUtils {

    private HtmlStringUtils() {
    }

    public static String colorize(String str, String colorHex) {
        return MaString.getHtmlString(str, colorHex);
    }

    public static String wrapWithColor(String str, String colorHex) {
        return MaString.getHtmlString(str, colorHex);
    }

    public static String wrapColor(String str, String colorHex) {
        return MaString.getHtmlString(str, colorHex);
    }

    public static String replacePlaceholder(String str, String colorHex) {
        return MaString.getHtmlString(str, colorHex);
    }

    public static String replaceCode(String str, String colorHex) {
        return MaString.getHtmlString(str, colorHex);
    }

    /**
     * Bold and coloured, as the purchase titles show their highlighted word.
     */
    public static String colorText(String str, String colorHex) {
        return MaString.getHtmlBoldString(str, colorHex);
    }

    /**
     * Underlined and coloured, as the distance and location labels show.
     */
    public static String colorTextWithAlpha(String str, String colorHex) {
        return MaString.getHtmlStringUnderLine(str, colorHex);
    }

    /**
     * The message's "type", or -1 when it is missing or the data does not parse.
     */
    public static int getMessageType(String jsonData) {
        return MaString.getJsonInteger(jsonData, "type");
    }

    /**
     * The value under key as a string, or "" when it is missing or the data does not parse.
     */
    public static String getJsonValue(String jsonData, String key) {
        return MaString.getJsonString(jsonData, key);
    }

    public static String extractField(String jsonData, String key) {
        return MaString.getJsonString(jsonData, key);
    }

    /**
     * A generated descriptor's hash: its serial name, its type parameters, and its elements' names
     * and kinds.
     */
    public static int hashCodeOf(SerialDescriptor descriptor, SerialDescriptor[] typeParams) {
        int result = descriptor.getSerialName().hashCode();
        result = 31 * result + Arrays.hashCode(typeParams);
        int namesHash = 1;
        int kindHash = 1;
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            SerialDescriptor element = descriptor.getElementDescriptor(i);
            namesHash = 31 * namesHash + element.getSerialName().hashCode();
            kindHash = 31 * kindHash + element.getKind().hashCode();
        }
        result = 31 * result + namesHash;
        result = 31 * result + kindHash;
        return result;
    }
}
