/*
 * Writes Message2 objects as indented, protobuf-style text. appendMessage finds getters by
 * reflection, decides which fields have a value worth printing, and passes each one to
 * appendField. appendField expands lists and maps, converts the name to snake case, escapes
 * strings and bytes, and calls appendMessage again for nested messages with the indent increased
 * by 2. Unknown fields are printed at the end under their field number.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
  /**
   * One shared 80-space buffer, filled in the static block, that is sliced to write indentation.
   */
  public static final char[] indentSpaces;

  /**
   * Writes i spaces in chunks of at most 80. For example, 100 writes 80 and then 20, while zero or
   * a negative value writes nothing.
   */
  public static void appendIndent(int i, StringBuilder sb) {
    while (i > 0) {
      int length = indentSpaces.length;
      if (i <= length) {
        length = i;
      }
      sb.append(indentSpaces, 0, length);
      i -= length;
    }
  }

  public static void appendField(StringBuilder sb, int i, String str, Object obj) {
    // Each list element becomes its own line under the same name, so an empty list prints nothing
    // at all.
    if (obj instanceof List) {
      for (Object next : (List) obj) {
        appendField(sb, i, str, next);
      }
    } else if (obj instanceof Map) {
      // Each map entry is printed as a nested name { key value } block by the Map.Entry branch
      // below.
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
        appendField(sb, i, str, entry);
      }
    } else {
      sb.append('\n');
      appendIndent(i, sb);
      // Convert the camel-case field name to snake case.
      if (!str.isEmpty()) {
        StringBuilder snakeName = new StringBuilder();
        snakeName.append(Character.toLowerCase(str.charAt(0)));
        for (int index = 1; index < str.length(); index++) {
          char ch = str.charAt(index);
          if (Character.isUpperCase(ch)) {
            snakeName.append("_");
          }
          snakeName.append(Character.toLowerCase(ch));
        }
        str = snakeName.toString();
      }
      sb.append(str);
      if (obj instanceof String) {
        sb.append(": \"");
        String text = (String) obj;
        boolean hasBackslash = false;
        boolean hasSingleQuote = false;
        boolean hasDoubleQuote = false;
        boolean hasNonPrintable = false;
        for (int index = 0; index < text.length(); index++) {
          char ch = text.charAt(index);
          // Any character outside 0x20 to 0x7E switches the whole string to escapeBytes. The quote
          // and backslash flags are then ignored, because that output is appended as it is.
          if (ch < ' ' || ch > '~') {
            // Non-printable text is written as escaped UTF-8 bytes instead.
            text = VelocityUtils.escapeBytes(text.getBytes(StandardCharsets.UTF_8));
            hasNonPrintable = true;
            break;
          } else if (ch == '\"') {
            hasDoubleQuote = true;
          } else if (ch == '\'') {
            hasSingleQuote = true;
          } else if (ch == '\\') {
            hasBackslash = true;
          }
        }
        if (!hasNonPrintable) {
          // Backslashes are doubled first, so the backslashes added by the next two replacements
          // are not doubled again. For example, a'b becomes a\'b.
          if (hasBackslash) {
            text = text.replace("\\", "\\\\");
          }
          if (hasSingleQuote) {
            text = text.replace("'", "\\'");
          }
          if (hasDoubleQuote) {
            text = text.replace("\"", "\\\"");
          }
        }
        sb.append(text);
        sb.append('\"');
      } else if (obj instanceof ByteString2) {
        sb.append(": \"");
        sb.append(VelocityUtils.escapeBytes(((ByteString2) obj).toByteArray()));
        sb.append('\"');
      } else if (obj instanceof Message2) {
        // A nested message's fields are indented by i + 2, and its closing brace goes back to
        // indent i.
        sb.append(" {");
        appendMessage((Message2) obj, sb, i + 2);
        sb.append("\n");
        appendIndent(i, sb);
        sb.append("}");
      } else if (obj instanceof Map.Entry) {
        sb.append(" {");
        Map.Entry entry = (Map.Entry) obj;
        int nestedIndent = i + 2;
        appendField(sb, nestedIndent, "key", entry.getKey());
        appendField(sb, nestedIndent, "value", entry.getValue());
        sb.append("\n");
        appendIndent(i, sb);
        sb.append("}");
      } else {
        // Other values use string conversion. For example, 5 prints ": 5" and null prints ":
        // null".
        sb.append(": ");
        sb.append(obj);
      }
    }
  }

  public static void appendMessage(Message2 message, StringBuilder sb, int indentIndex) {
    Method method;
    boolean shouldPrint;
    // Getters are kept in a TreeMap, so fields print in alphabetical order of getter name, not
    // declaration order.
    HashSet setters = new HashSet();
    HashMap hasMethods = new HashMap();
    TreeMap getters = new TreeMap();
    for (Method declared : message.getClass().getDeclaredMethods()) {
      // Static methods and names shorter than 3 characters can't be accessors and are skipped.
      // Only public methods with no parameters count as has- or get-methods.
      if (!Modifier.isStatic(declared.getModifiers()) && declared.getName().length() >= 3) {
        if (declared.getName().startsWith("set")) {
          setters.add(declared.getName());
        } else if (Modifier.isPublic(declared.getModifiers()) && declared.getParameterTypes().length == 0) {
          if (declared.getName().startsWith("has")) {
            hasMethods.put(declared.getName(), declared);
          } else if (declared.getName().startsWith("get")) {
            getters.put(declared.getName(), declared);
          }
        }
      }
    }
    for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
      String getterName = (String) entry.getKey();
      String fieldName = getterName.substring(3);
      boolean isDefault = false;
      // A repeated field is one named ...List, but not ...OrBuilderList, whose getter returns
      // exactly List. The name passed on comes from TextJoiner.stripSuffix with 4, the length of
      // "List".
      if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List") && (method = (Method) entry.getValue()) != null && method.getReturnType().equals(List.class)) {
        appendField(sb, indentIndex, TextJoiner.stripSuffix(4, 0, fieldName), Message2.invokeMethod(method, message));
      } else if (!fieldName.endsWith("Map") || fieldName.equals("Map") || (method = (Method) entry.getValue()) == null || !method.getReturnType().equals(Map.class) || method.isAnnotationPresent(Deprecated.class) || !Modifier.isPublic(method.getModifiers())) {
        // A getter is treated as a single field only if a matching setter exists.
        if (setters.contains("set" + fieldName)) {
          // getXBytes is skipped when getX also exists. For example, getNameBytes is dropped next
          // to getName, so the field is not printed twice.
          if (!fieldName.endsWith("Bytes") || !getters.containsKey("get" + fieldName.substring(0, fieldName.length() - 5))) {
            Method getter = (Method) entry.getValue();
            Method hasMethod = (Method) hasMethods.get("has" + fieldName);
            if (getter != null) {
              Object value = Message2.invokeMethod(getter, message);
              // Without a has-method, only non-default values are printed.
              if (hasMethod == null) {
                if (value instanceof Boolean) {
                  if (!((Boolean) value).booleanValue()) {
                    isDefault = true;
                  }
                  shouldPrint = !isDefault;
                } else if (value instanceof Integer) {
                  if (((Integer) value).intValue() == 0) {
                    isDefault = true;
                  }
                  shouldPrint = !isDefault;
                } else if (value instanceof Float) {
                  // Raw-bit comparison treats only +0.0 as the default, so -0.0 is still printed.
                  // The Double branch works the same way.
                  if (Float.floatToRawIntBits(((Float) value).floatValue()) == 0) {
                    isDefault = true;
                  }
                  shouldPrint = !isDefault;
                } else if (value instanceof Double) {
                  if (Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0) {
                    isDefault = true;
                  }
                  shouldPrint = !isDefault;
                } else if (value instanceof String) {
                  if (value.equals("")) {
                    isDefault = true;
                  }
                  shouldPrint = !isDefault;
                } else if (value instanceof ByteString2) {
                  if (value.equals(ByteString2.EMPTY)) {
                    isDefault = true;
                  }
                  shouldPrint = !isDefault;
                } else if (value instanceof MessageInfo2) {
                  // A nested message counts as default only if it is the same instance that
                  // dynamicMethod(6) returns.
                  if (value == (Message2) ((Message2) (MessageInfo2) value).dynamicMethod(6)) {
                    isDefault = true;
                  }
                  shouldPrint = !isDefault;
                } else if (!(value instanceof Enum)) {
                  shouldPrint = true;
                } else if (((Enum) value).ordinal() == 0) {
                  isDefault = true;
                  shouldPrint = !isDefault;
                } else {
                  isDefault = false;
                  shouldPrint = !isDefault;
                }
              } else {
                // When a has-method exists, its result alone decides, so an explicitly set default
                // value is still printed.
                shouldPrint = ((Boolean) Message2.invokeMethod(hasMethod, message)).booleanValue();
              }
              if (shouldPrint) {
                appendField(sb, indentIndex, fieldName, value);
              }
            }
          }
        }
      } else {
        appendField(sb, indentIndex, TextJoiner.stripSuffix(3, 0, fieldName), Message2.invokeMethod(method, message));
      }
    }
    UnknownFieldSet2 unknownFieldSet = message.unknownFields;
    if (unknownFieldSet != null) {
      // The name is the tag shifted right by 3. For example, tag 26 prints as field "3".
      for (int i = 0; i < unknownFieldSet.count; i++) {
        appendField(sb, indentIndex, String.valueOf(unknownFieldSet.tags[i] >>> 3), unknownFieldSet.objects[i]);
      }
    }
  }

  static {
    char[] spaces = new char[80];
    indentSpaces = spaces;
    Arrays.fill(spaces, ' ');
  }
}
