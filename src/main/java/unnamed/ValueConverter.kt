/*
 * A Function1 whose invoke switches on the kind byte. Kinds 18, 19 and 25 test a value: capability
 * status, null and night mode. Kinds 20, 23 and 28 have side effects: verifying a purchase receipt
 * or writing persisted settings. Kind 27 may split a link range in two. Kinds 0–17 rebuild
 * text-style objects from saved lists or primitives, handing nested fields to the restore
 * functions of TextSavers and StyleSavers. Many list entries treat null or false as absent; where
 * a field is required, a `!!` follows, so an absent entry throws NullPointerException.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import com.android.billingclient.api.Purchase
import emotion.onekm.model.iab.BillingReceiptHandler
import java.util.Locale
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/** Shared callback whose behaviour is selected by [kind]; most kinds restore saved text values. */
class ValueConverter(val kind: Byte) : Function1<Any?, Any?> {

    /**
     * All three arguments are ignored, and the instance behaves like ValueConverter(29).
     */
    constructor(ref: Ref.ObjectRef<*>, index: Int, source: ConverterSource) : this(29)

    override fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
            // A null capability gives null != 2, so the result is true. Only a non-null capability
            // with status 2 yields false.
            18 -> return (p1 as Capability?)?.status != 2
            19 -> return (p1 == null)
            20 -> {
                // The purchase is passed on with false as the second argument.
                BillingReceiptHandler.notifyPurchasesVerifyReceipt(p1 as Purchase, false)
                return Unit
            }
            21 -> return Unit
            22 -> return Unit
            23 -> {
                (p1 as DataPersister).set(Settings.zendeskEnable, true)
                return Unit
            }
            24 -> return Unit
            // Masks uiMode down to the night bits. For example, 0x21 & 0x30 = 0x20 (night yes)
            // gives true, while 0x11 gives 0x10 (night no) and false.
            25 -> return ((p1 as Resources).configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            26 -> return Unit
            27 -> {
                // A link item gets an extra range only when at least one of its four styles is
                // set.
                val range = p1 as AnnotatedRange
                val item = range.item
                if (item is StyledLinkItem) {
                    val styles = item.linkStyles()
                    if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                        // Adds a separate span range carrying the link's base style
                        val style = (range.item as StyledLinkItem).linkStyles()?.style
                            ?: SpanStyleData(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                        // Both ranges span the same start and end: the original range and a span
                        // range carrying the base style.
                        return listOf(range, AnnotatedRange(range.start, range.end, style))
                    }
                }
                // Non-link items, and links with no styles, return a one-element list.
                return listOf(range)
            }
            28 -> {
                (p1 as DataPersister).set(Settings.updateMarker, Unit)
                return Unit
            }
            0 -> {
                // Each element is restored through localeSaver. A single null or false element
                // becomes null, and `!!` then fails the whole list.
                return LocaleItemList((p1 as List<*>).map {
                    (if (it == false || it == null) {
                        null
                    } else {
                        (TextSavers.localeSaver.restore as Function1<Any?, Any?>).invoke(it) as LocaleItem
                    })!!
                })
            }
            1 -> {
                val tag = p1 as String
                val locale = Locale.forLanguageTag(tag)
                // As the message notes, an ill-formed tag such as one using underscores resolves
                // to "und". A warning is printed, but a LocaleItem is still returned.
                if (locale.toLanguageTag() == "und") {
                    System.err.println("The language tag " + tag
                            + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
                }
                return LocaleItem(locale)
            }
            2 -> {
                return (p1 as List<*>).let {
                    // Entry 0 is the string stored first in ClickableItem. Entry 1 holds optional
                    // link styles, which are null when absent.
                    ClickableItem(
                        (it[0] as String),(if (it[1] == false || it[1]  == null) null else  (TextSavers.linkStylesSaver.restore as Function1<Any?, Any?>).invoke(it[1]) as LinkStyles )
                    )
                }
            }
            3 -> {
                return (p1 as List<*>).let {
                    // All three entries are required. Each one is restored through its own saver
                    // and unwrapped to its value.
                    LineHeightSpec(
                        it[0]?.let { value -> TextSavers.lineHeightAlignmentSaver.restore.invoke(value) as LineHeightAlignment }!!.value,
                        it[1]?.let { value -> TextSavers.lineHeightTrimSaver.restore.invoke(value) as LineHeightTrim }!!.value,
                        it[2]?.let { value -> TextSavers.lineHeightModeSaver.restore.invoke(value) as LineHeightMode }!!.value
                    )
                }
            }
            4 -> {
                val value = p1 as Float
                // validate runs on the float before it is wrapped.
                LineHeightAlignment.validate(value)
                return LineHeightAlignment(value)
            }
            5 -> {
                return LineHeightTrim(p1 as Int)
            }
            6 -> {
                return (p1  as List<*>).let {
                    // The saved list layout is [type, item, start, end, tag]. For every type
                    // except String, the item goes through the matching saver, and a null or false
                    // item throws at `!!`.
                    val type = it[0] as AnnotationType
                    val start = it[2] as Int
                    val end = it[3] as Int
                    val tag = it[4] as String
                    when(type){
                        AnnotationType.Paragraph -> AnnotatedRange(tag,start,end,(if (it[1] == false || it[1]  == null) null else  (TextSavers.paragraphStyleSaver.restore as Function1<Any?, Any?>).invoke(it[1]) as ParagraphStyleData )!!)
                        AnnotationType.Span ->  AnnotatedRange(tag,start,end,(if (it[1] == false || it[1]  == null) null else  (TextSavers.spanStyleSaver.restore as Function1<Any?, Any?>).invoke(it[1]) as SpanStyleData )!!)
                        AnnotationType.VerbatimTts ->  AnnotatedRange(tag,start,end,(if (it[1] == false || it[1]  == null) null else  (TextSavers.verbatimTtsSaver.restore as Function1<Any?, Any?>).invoke(it[1]) as VerbatimTtsItem )!!)
                        AnnotationType.Url ->  AnnotatedRange(tag,start,end,(if (it[1] == false || it[1]  == null) null else  (TextSavers.urlItemSaver.restore as Function1<Any?, Any?>).invoke(it[1]) as UrlItem )!!)
                        AnnotationType.Link -> AnnotatedRange(tag,start,end,(if (it[1] == false || it[1]  == null) null else  (TextSavers.linkItemSaver.restore as Function1<Any?, Any?>).invoke(it[1]) as LinkItem)!!)
                        AnnotationType.Clickable ->  AnnotatedRange(tag,start,end,(if (it[1] == false || it[1]  == null) null else  (TextSavers.clickableItemSaver.restore as Function1<Any?, Any?>).invoke(it[1]) as ClickableItem )!!)
                        // A String item is not run through a saver; entry 1 must already be a
                        // String.
                        AnnotationType.String -> AnnotatedRange(tag,start,end,StringItem(it[1] as String))
                    }
                }
            }
            7 -> {
                return LineHeightMode(p1 as Int)
            }
            8 -> {
                return VerbatimTtsItem(p1 as String)
            }
            9 -> {
                return UrlItem(p1 as String)
            }
            10 -> {
                return (p1 as List<*>).let {
                   // Nine entries. Entries 0, 1, 2, 6 and 7 are required and unwrapped to their
                   // values. Entries 3, 4, 5 and 8 may be absent and are then passed as null.
                   ParagraphStyleData(
                       it[0]?.let { value -> TextSavers.textAlignSaver.restore.invoke(value) as TextAlignValue }!!.value,
                       it[1]?.let { value -> TextSavers.textDirectionSaver.restore.invoke(value) as TextDirectionValue }!!.value,
                       it[2]?.let { value -> TextSavers.textUnitSaver.restore.invoke(value) as TextUnitValue }!!.value,
                       if (it[3] == false || it[3]  == null) null else  (TextSavers.textIndentSaver.restore as Function1<Any?, Any?>).invoke(it[3]) as TextIndentValue,
                       if (it[4] == false || it[4]  == null) null else  (StyleSavers.platformStyleSaver.restore as Function1<Any?, Any?>).invoke(it[4]) as PlatformParagraphStyle,
                       if (it[5] == false || it[5]  == null) null else  (TextSavers.lineHeightSpecSaver.restore as Function1<Any?, Any?>).invoke(it[5]) as LineHeightSpec,
                       (if (it[6] == false || it[6]  == null) null else  (StyleSavers.lineBreakSaver.restore as Function1<Any?, Any?>).invoke(it[6]) as LineBreakValue)!!.value,
                       it[7]?.let { value -> TextSavers.hyphensSaver.restore.invoke(value) as HyphensValue }!!.value,
                       if (it[8] == false || it[8]  == null) null else  (StyleSavers.textMotionSaver.restore as Function1<Any?, Any?>).invoke(it[8]) as TextMotionValue,
                   )
                }
            }
            11 -> {
                return (p1 as List<*>).let {
                   // Fourteen entries followed by a fixed final argument. Entry 5 is ignored and
                   // null is passed in its place. Colors at 0 and 11 map false to UNSPECIFIED and
                   // an Int through fromArgb; null there throws. Entries 1, 7 and 11 are also
                   // required, and entry 6 is taken as a nullable String.
                   SpanStyleData(
                       it[0]?.let { value -> if (value == false) ColorValue(ColorValue.UNSPECIFIED) else ColorValue(ColorConversions.fromArgb(value as Int)) }!!.value,
                       it[1]?.let { value -> TextSavers.textUnitSaver.restore.invoke(value) as TextUnitValue }!!.value,
                       if (it[2] == false || it[2]  == null) null else  (TextSavers.fontWeightSaver.restore as Function1<Any?, Any?>).invoke(it[2]) as FontWeightValue,
                       if (it[3] == false || it[3]  == null) null else  (TextSavers.fontStyleSaver.restore as Function1<Any?, Any?>).invoke(it[3]) as FontStyleValue,
                       if (it[4] == false || it[4]  == null) null else  (TextSavers.fontSynthesisSaver.restore as Function1<Any?, Any?>).invoke(it[4]) as FontSynthesisValue,
                       null,
                       it[6] as String?,
                       it[7]?.let { value -> TextSavers.textUnitSaver.restore.invoke(value) as TextUnitValue }!!.value,
                       if (it[8] == false || it[8]  == null) null else  (TextSavers.baselineShiftSaver.restore as Function1<Any?, Any?>).invoke(it[8]) as BaselineShiftValue,
                       if (it[9] == false || it[9]  == null) null else  (TextSavers.textGeometricTransformSaver.restore as Function1<Any?, Any?>).invoke(it[9]) as TextGeometricTransformValue,
                       if (it[10] == false || it[10]  == null) null else  (TextSavers.localeListSaver.restore as Function1<Any?, Any?>).invoke(it[10]) as LocaleItemList,
                       it[11]?.let { value -> if (value == false) ColorValue(ColorValue.UNSPECIFIED) else ColorValue(ColorConversions.fromArgb(value as Int)) }!!.value,
                       if (it[12] == false || it[12]  == null) null else  (TextSavers.textDecorationSaver.restore as Function1<Any?, Any?>).invoke(it[12]) as TextDecorationValue,
                       if (it[13] == false || it[13]  == null) null else  (TextSavers.shadowSaver.restore as Function1<Any?, Any?>).invoke(it[13]) as ShadowValue,
                       49184
                   )
                }
            }
            12 -> {
                return (p1 as List<*>).let {
                   // Entry 0 must be a Boolean. Entry 1, the mode, is required and is unwrapped to
                   // its value.
                   val enabled = it[0] as Boolean
                   PlatformParagraphStyle(
                       (if (it[1] == false || it[1]  == null) null else  (StyleSavers.platformModeSaver.restore as Function1<Any?, Any?>).invoke(it[1]) as PlatformParagraphMode)!!.value,
                       enabled
                   )
                }
            }
            13 -> {
                return PlatformParagraphMode(p1 as Int)
            }
            14 -> {
                return LineBreakValue(p1 as Int)
            }
            15 -> {
                return (p1 as List<*>).let {
                    // The linearity in entry 0 is required. Entry 1 must be a Boolean.
                    TextMotionValue(
                        (if (it[0] == false || it[0]  == null) null else  (StyleSavers.textMotionLinearitySaver.restore as Function1<Any?, Any?>).invoke(it[0]) as TextMotionLinearity)!!.value,
                        it[1] as Boolean
                    )
                }
            }
            16 -> {
                return TextMotionLinearity(p1 as Int)
            }
            17 -> {
                return IntHolder(p1 as Int)
            }

            else -> {
                // Kinds not listed here, 29 among them, return true without reading p1.
                return  true
            }
        }
    }

}
