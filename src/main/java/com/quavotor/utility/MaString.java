/*
 * Static string helpers grouped by concern. Validators trim the input, require the whole string to
 * match a regex, and return false for null. Other helpers read an asset file into a String, look
 * up a string resource with an empty-string fallback, and wrap text in HTML font tags. The JSON
 * readers parse the whole text with Gson on every call and return a fixed default instead of
 * throwing.
 */
package com.quavotor.utility;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

/***************************************************************************************************
 * 문자열 관련 처리를 돕는 라이브러리 클래스<br></br>
 */

@SuppressWarnings("JavaDoc")
public class MaString {

    public static boolean isEmail(String email) {
        if (email == null) {
            return false;
        } else {
            return Pattern.matches("[\\w\\~\\-\\.]+@[\\w\\~\\-]+(\\.[\\w\\~\\-]+)+", email.trim());
        }
    }

    /**
     * Accepts 4 to 18 characters, using only digits, lowercase letters and underscore. "abc" fails
     * on length and "Abcd" fails on the capital letter.
     */
    public static boolean validId(String id) {
        if (id == null) {
            return false;
        } else {
            return Pattern.matches("^[\\da-z_]{4,18}", id.trim());
        }
    }

    /**
     * Accepts 8 to 16 characters from letters, digits and the listed symbols. Spaces at the ends
     * are trimmed off before matching, but a space inside makes it fail.
     */
    public static boolean validPassword(String pwd) {
        if (pwd == null) {
            return false;
        } else {
            return Pattern.matches("^[A-Za-z0-9.!@#$%^&*+=_-]{8,16}", pwd.trim());
        }
    }

    /**
     * Every part of the pattern is optional, so "", "+", "." and "-.5" all match. "1.2.3" fails
     * because only one dot can be consumed.
     */
    public static boolean isDecimal(String str) {
        if (str == null) {
            return false;
        } else {
            return Pattern.matches("^[+-]?\\d*(\\.?\\d*)$", str.trim());
        }
    }

    /**
     * Digits only, with zero or more allowed, so an empty or all-whitespace string returns true
     * and "-5" returns false.
     */
    public static boolean isInteger(String str) {
        if (str == null) {
            return false;
        } else {
            return Pattern.matches("^[0-9]*$", str.trim());
        }
    }

    /**
     * Sizes the buffer from available() and does a single read. It decodes with the platform
     * default charset, and an IOException from open or read propagates to the caller.
     */
    public static String loadAssetText(Context context, String fileName)
            throws IOException {
        AssetManager assetMng = context.getAssets();
        InputStream is = assetMng.open(fileName);
        byte[] buf = new byte[is.available()];
        @SuppressWarnings("unused")
        int rsize = is.read(buf);
        is.close();
        String text = new String(buf);
        return text;
    }

    /**
     * Resolves the string through the application context. It yields "" for a null context, a
     * missing resource, or a NullPointerException during lookup.
     */
    public static String getStringResource(Context context, int resId){
        if (context == null) return "";
        String result = "";
        try{
            result = context.getApplicationContext().getResources().getString(resId);
        }catch (NullPointerException e)
        {
            result = "";
        }catch (Resources.NotFoundException nfe){
            result = "";
        }
        return result;
    }

    /**
     * colorHex is given without '#': "ff0000" becomes color="#ff0000". The colored font tag is
     * nested inside the underline tag.
     */
    public static String getHtmlStringUnderLine(String str, String colorHex) {
        return "<u><font color=\"#" + colorHex + "\">" + str + "</font></u>";
    }

    public static String getHtmlString(String str, String colorHex) {
        return "<font color=\"#" + colorHex + "\">" + str + "</font>";
    }

    public static String getHtmlBoldString(String str, String colorHex) {
        return "<b><font color=\"#" + colorHex + "\">" + str + "</font></b>";
    }


    public static String getJsonString(String jsonString, String key) {
        // Returns an empty string for empty input, a missing key, a null value, malformed JSON or JSON
        // that is not an object.
        String result = "";

        if (jsonString == null || jsonString.length() == 0) {
            return result;
        }

        JsonParser parser = new JsonParser();
        try {
            JsonElement element = parser.parse(jsonString);
            // A top level that is not an object, such as an array, throws IllegalStateException.
            JsonObject readObject = element.getAsJsonObject();

            if (readObject.isJsonObject() && readObject.getAsJsonObject().has(key)) {
                // A number or boolean comes back as its text, so {"n":5} gives "5". An object
                // value throws and is caught, which leaves the result empty.
                result = readObject.getAsJsonObject().get(key).getAsString();
            }
        } catch (JsonSyntaxException | IllegalStateException | UnsupportedOperationException e1) {
            e1.printStackTrace();
        }
        return result;
    }

    public static int getJsonInteger(String jsonString, String key) {
        // -1 means empty input, a missing key, a null or non-numeric value, malformed JSON or JSON
        // that is not an object, so a stored value of -1 looks the same.
        int result = -1;

        if (jsonString == null || jsonString.length() == 0) {
            return result;
        }

        JsonParser parser = new JsonParser();

        try {
            JsonElement element = parser.parse(jsonString);
            JsonObject readObject = element.getAsJsonObject();

            if (readObject.isJsonObject() && readObject.getAsJsonObject().has(key)) {
                // A numeric string such as "12" also parses to 12. A non-numeric string throws
                // NumberFormatException, which is caught below and keeps -1.
                result = readObject.getAsJsonObject().get(key).getAsInt();
            }
        } catch (JsonSyntaxException | IllegalStateException | UnsupportedOperationException | NumberFormatException e1) {
            e1.printStackTrace();
        }
        return result;
    }

    /**
     * Follows the same steps as getJsonInteger but reads a long value, with -1 standing for every
     * failure case.
     */
    public static long getJsonLong(String jsonString, String key) {
        long result = -1;

        if (jsonString == null || jsonString.length() == 0) {
            return result;
        }

        JsonParser parser = new JsonParser();

        try {
            JsonElement element = parser.parse(jsonString);
            JsonObject readObject = element.getAsJsonObject();

            if (readObject.isJsonObject() && readObject.getAsJsonObject().has(key)) {
                result = readObject.getAsJsonObject().get(key).getAsLong();
            }
        } catch (JsonSyntaxException | IllegalStateException | UnsupportedOperationException | NumberFormatException e1) {
            e1.printStackTrace();
        }
        return result;
    }
}
