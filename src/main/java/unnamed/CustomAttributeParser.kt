package unnamed

import android.content.Context
import android.util.Xml
import org.xmlpull.v1.XmlPullParser

/**
 * Reads a CustomAttribute or CustomMethod tag into the map: the attribute's name with the value
 * given in its custom* attribute.
 */
object CustomAttributeParser {
    @JvmStatic
    fun parse(context: Context, parser: XmlPullParser, custom: HashMap<String, Any?>) {
        val attrs = Xml.asAttributeSet(parser)
        var name: String? = null
        var value: Any? = null
        for (i in 0 until attrs.attributeCount) {
            val attribute = attrs.getAttributeName(i)
            if (attribute == "attributeName" || attribute == "methodName") {
                name = attrs.getAttributeValue(i)
            } else if (attribute.startsWith("custom")) {
                value = attrs.getAttributeValue(i)
            }
        }
        if (name != null) {
            custom[name] = value
        }
    }
}
