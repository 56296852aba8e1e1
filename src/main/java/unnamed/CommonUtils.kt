/*
 * Gathers static helpers that keep no state of their own: credential Feature descriptors, an int
 * max-heap stored in an s15, bounding boxes of e54 nodes measured against their topmost node,
 * BigInteger and byte conversions, lenient formatting, future listeners, CardView padding and two
 * composable hosts for a view factory. The only shared data are the companion's vals, each
 * assigned once in init. ALL_FEATURES reuses the FEATURE_SAVE_PASSWORD and
 * FEATURE_GET_SIGN_IN_INTENT instances, so those two are created before the array is filled. The
 * heap order holds only while insertIntoHeap and drainHeap are the only writers of that list.
 * renderContentWithDefaults resolves the default modifier and delegates to
 * provideAndRenderContent, and each stores a lambda on the scope returned by composer.t.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import com.google.common.collect.ImmutableList
import okio.Source
import okio.source
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa
import com.google.android.gms.common.Feature
import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays
import java.util.logging.Level
import java.util.logging.Logger

public abstract class CommonUtils {

    public abstract fun createDelegate(): nac

    public open fun getOptionalInt(): Int? {
        return null
    }

    public companion object {
        @JvmField
        public val LAMBDA_2: cz1 = cz1(2.toByte())

        @JvmField
        public val LAMBDA_3: cz1 = cz1(3.toByte())

        @JvmField
        public val EMPTY_STACK_TRACE: Array<StackTraceElement> = arrayOf<StackTraceElement>()

        /**
         * Assigned in init and also stored at index 5 of ALL_FEATURES, so both refer to the same
         * instance; FEATURE_GET_SIGN_IN_INTENT is likewise index 6.
         */
        @JvmField
        public val FEATURE_SAVE_PASSWORD: Feature

        @JvmField
        public val FEATURE_GET_SIGN_IN_INTENT: Feature

        @JvmField
        public val ALL_FEATURES: Array<Feature>

        @JvmField
        public val LAMBDA_14: q4b

        @JvmField
        public val LAMBDA_19: c0b

        /**
         * Runs once, when the companion is first initialized. Each Feature pairs a name with -1
         * and a version number, for example 9 for begin_sign_in.
         */
        init {
            val features = arrayOfNulls<Feature>(24)
            features[0] = Feature("auth_api_credentials_begin_sign_in", -1, 9L)
            features[1] = Feature("auth_api_credentials_sign_out", -1, 2L)
            features[2] = Feature("auth_api_credentials_authorize", -1, 1L)
            features[3] = Feature("auth_api_credentials_revoke_access", -1, 1L)
            features[4] = Feature("auth_api_credentials_clear_token", -1, 1L)
            FEATURE_SAVE_PASSWORD = Feature("auth_api_credentials_save_password", -1, 4L)
            FEATURE_GET_SIGN_IN_INTENT = Feature("auth_api_credentials_get_sign_in_intent", -1, 6L)
            val saveAccountLinkingToken = Feature("auth_api_credentials_save_account_linking_token", -1, 3L)
            val getPhoneNumberHintIntent = Feature("auth_api_credentials_get_phone_number_hint_intent", -1, 3L)
            val verifyWithGoogle = Feature("auth_api_credentials_verify_with_google", -1, 1L)
            val credentialProvider = Feature("auth_api_credentials_credential_provider", -1, 1L)
            val saveWebauthnCredentialSpecifics = Feature("auth_api_credentials_save_webauthn_credential_specifics", -1, 1L)
            val deleteWebauthnCredentialSpecifics = Feature("auth_api_credentials_delete_webauthn_credential_specifics", -1, 1L)
            val listWebauthnCredentialSpecifics = Feature("auth_api_credentials_list_webauthn_credential_specifics", -1, 1L)
            val getGooglePasskeyForExport = Feature("auth_api_credentials_get_google_passkey_for_export", -1, 2L)
            val getAuthenticationIntent = Feature("auth_api_credentials_get_authentication_intent", -1, 1L)
            val getRegistrationIntent = Feature("auth_api_credentials_get_registration_intent", -1, 1L)
            val checkKeyAvailability = Feature("auth_api_credentials_check_key_availability", -1, 1L)
            val hasDiscoverableKey = Feature("auth_api_credentials_has_discoverable_key", -1, 1L)
            val validateCallingBrowser = Feature("auth_api_credentials_validate_calling_browser", -1, 1L)
            val validateRpIdAndCallingPackage = Feature("auth_api_credentials_validate_rp_id_and_calling_package", -1, 1L)
            val getCredentialListForBrowser = Feature("auth_api_credentials_get_credential_list_for_browser", -1, 1L)
            val sharePasswordsWithAiAgent = Feature("auth_api_credentials_share_passwords_with_ai_agent", -1, 1L)
            val updateWebauthnCredentialSpecifics = Feature("auth_api_credentials_update_webauthn_credential_specifics", -1, 1L)
            features[5] = FEATURE_SAVE_PASSWORD
            features[6] = FEATURE_GET_SIGN_IN_INTENT
            features[7] = saveAccountLinkingToken
            features[8] = getPhoneNumberHintIntent
            features[9] = verifyWithGoogle
            features[10] = credentialProvider
            features[11] = saveWebauthnCredentialSpecifics
            features[12] = deleteWebauthnCredentialSpecifics
            features[13] = listWebauthnCredentialSpecifics
            features[14] = getGooglePasskeyForExport
            features[15] = getAuthenticationIntent
            features[16] = getRegistrationIntent
            features[17] = checkKeyAvailability
            features[18] = hasDiscoverableKey
            features[19] = validateCallingBrowser
            features[20] = validateRpIdAndCallingPackage
            features[21] = getCredentialListForBrowser
            features[22] = sharePasswordsWithAiAgent
            features[23] = updateWebauthnCredentialSpecifics
            // The cast does not check elements, and it holds only because every index from 0 to 23
            // is assigned above. Adding a feature means growing the size 24 and filling the new
            // slot, or a null reaches ALL_FEATURES.
            ALL_FEATURES = features as Array<Feature>
            LAMBDA_14 = q4b(14.toByte())
            LAMBDA_19 = c0b(19.toByte())
        }

        @JvmStatic
        public fun newEmptyBuilder(): vl7 {
            return vl7(null)
        }

        /** Adds a value to the max-heap unless it equals the first or the last element. */
        @JvmStatic
        public fun insertIntoHeap(array: s15, value: Int) {
            // Only index 0 and the last index are compared, so a value equal to some middle
            // element is still added. The size test keeps an empty list from being read.
            if (array.b != 0 && (array.a(0) == value || array.a(array.b - 1) == value)) {
                return
            }
            // index starts at the slot the new value is appended to; each loop step moves a
            // smaller parent down one level.
            var index = array.b
            array.b(value)
            while (index > 0) {
                // The parent of index is ((index + 1) >>> 1) - 1, which equals (index - 1) / 2.
                // For example, index 5 gives 6 >>> 1 = 3, minus 1 = 2, and index 2 gives 0.
                val parent = ((index + 1) ushr 1) - 1
                val parentValue = array.a(parent)
                // Equal values stop the climb, so a new value never rises past an equal parent.
                if (value <= parentValue) {
                    break
                }
                array.e(index, parentValue)
                index = parent
            }
            // The value is written once at its final slot instead of being swapped at every level.
            array.e(index, value)
        }

        /** Removes every occurrence of the current maximum from the heap and returns it. */
        @JvmStatic
        public fun drainHeap(array: s15): Int {
            val initialSize: Int = array.b
            // The maximum sits at index 0. The outer loop keeps popping the root while it still
            // equals this value, which removes duplicates that reached the heap.
            val first: Int = array.a(0)
            while (array.b != 0 && array.a(0) == first) {
                var lastIndex: Int = array.b
                if (lastIndex == 0) {
                    lh7.f("IntList is empty.")
                    return 0
                }
                val content: IntArray = array.a
                lastIndex -= 1
                // Pop step: the last element replaces the root and the tail slot is dropped, then
                // the new root sifts down until neither child is larger.
                array.e(0, content[lastIndex])
                array.d(array.b - 1)
                val size: Int = array.b
                // Only indices below half have a child. With size 7, half is 3, so indices 0 to 2
                // are examined and 3 to 6 are leaves.
                val half: Int = size ushr 1
                var index: Int = 0
                while (index < half) {
                    val current: Int = array.a(index)
                    // The children of index are left = 2 * index + 1 and right = 2 * index + 2;
                    // for example, index 1 gives left 3 and right 4.
                    val right: Int = (index + 1) * 2
                    val left: Int = right - 1
                    val leftValue: Int = array.a(left)
                    // The right child is the candidate only when it exists and is strictly larger
                    // than the left child. Otherwise, including a tie, the left child is compared,
                    // so ties go left.
                    if (right < size) {
                        val rightValue: Int = array.a(right)
                        if (rightValue > leftValue) {
                            if (rightValue > current) {
                                array.e(index, rightValue)
                                array.e(right, current)
                                index = right
                                continue
                            }
                            break
                        }
                    }
                    if (leftValue <= current) {
                        break
                    }
                    array.e(index, leftValue)
                    array.e(left, current)
                    index = left
                }
            }
            return first
        }

        @JvmStatic
        public fun writeNullableParcelable(parcel: Parcel, value: Parcelable?) {
            // A 1 or 0 int precedes the value so the reader can tell whether a Parcelable follows;
            // the reader must consume that int first. writeToParcel always gets flags 0.
            if (value != null) {
                parcel.writeInt(1)
                value.writeToParcel(parcel, 0)
                return
            }
            parcel.writeInt(0)
        }

        @JvmStatic
        public fun wrapInputStream(stream: InputStream): Source {
            // Closing the returned okio Source also closes the stream.
            return stream.source()
        }

        @JvmStatic
        public fun findRootNode(node: e54): e54 {
            // Two-phase walk: climb A() to the topmost e54; then, if that node is an ia5, follow q
            // to the last ia5 in that chain. A top node that is not an ia5 is returned as it is.
            var current: e54 = node
            var parent: e54? = node.A()
            while (parent != null) {
                current = parent
                parent = parent.A()
            }
            val layoutNode: ia5 = (current as? ia5) ?: return current
            var result: ia5 = layoutNode
            var next: ia5? = layoutNode.q
            while (next != null) {
                result = next
                next = next.q
            }
            return result
        }

        @JvmStatic
        public fun getRootBounds(node: e54): mb6 {
            val parent: e54? = node.A()
            if (parent != null) {
                return parent.r(node, true)
            }
            // A node without a parent spans from 0,0 to its packed e() value, with x taken from
            // the high 32 bits and y from the low 32 bits. For example, 0x0000006400000032 gives
            // 100 by 50.
            return mb6(
                0.0f,
                0.0f,
                (node.e() shr 32).toInt().toFloat(),
                (node.e() and 0xffffffffL).toInt().toFloat()
            )
        }

        /** Returns the node's bounds in root coordinates, optionally clipped to the root size. */
        @JvmStatic
        public fun getBoundingBox(node: e54, clipBounds: Boolean): mb6 {
            // Measures against the node found by findRootNode, so clipping limits come from that
            // node's size, not from the direct parent's.
            val root: e54 = findRootNode(node)
            val rootWidth: Float = (root.e() shr 32).toInt().toFloat()
            val rootHeight: Float = (root.e() and 0xffffffffL).toInt().toFloat()
            val r: mb6 = root.r(node, clipBounds)
            var left: Float = r.a
            var clamped: Float = 0.0f
            // With clipBounds, each edge is clamped into 0..width or 0..height. For example, with
            // width 100, a left of -20 becomes 0 and a right of 130 becomes 100.
            if (clipBounds) {
                if (left < 0.0f) {
                    left = 0.0f
                }
                if (left > rootWidth) {
                    left = rootWidth
                }
            }
            var top: Float = r.b
            if (clipBounds) {
                if (top < 0.0f) {
                    top = 0.0f
                }
                if (top > rootHeight) {
                    top = rootHeight
                }
            }
            var right: Float = r.c
            if (clipBounds) {
                if (right < 0.0f) {
                    right = 0.0f
                }
                right = if (!(right > rootWidth)) right else rootWidth
            }
            var bottom: Float = r.d
            if (clipBounds) {
                // bottom is clamped through clamped, which starts at 0, so a negative bottom ends
                // at 0 just as the other edges do.
                if (!(bottom < 0.0f)) {
                    clamped = bottom
                }
                bottom = if (!(clamped > rootHeight)) clamped else rootHeight
            }
            // A rectangle with zero width or height, after any clipping, returns mb6.e instead of
            // transforming its corners.
            if ((left == right) || (top == bottom)) {
                return mb6.e
            }
            // Each corner is packed as two float bit patterns, x in the high half and y in the low
            // half, passed through root.t, and unpacked the same way. Masking y with 0xffffffffL
            // stops a negative bit pattern from sign-extending over x.
            val topLeft: Long = root.t((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
            val topRight: Long = root.t((right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
            val bottomRight: Long = root.t((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
            val leftBits: Long = left.toRawBits().toLong()
            val bottomLeft: Long = root.t((bottom.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32))
            val x1: Float = Float.fromBits((topLeft shr 32).toInt())
            val x2: Float = Float.fromBits((topRight shr 32).toInt())
            val x3: Float = Float.fromBits((bottomLeft shr 32).toInt())
            val x4: Float = Float.fromBits((bottomRight shr 32).toInt())
            // The min and max over all four transformed corners give an axis-aligned box that
            // still encloses the corners when they no longer form an axis-aligned rectangle.
            val min: Float = Math.min(x1, Math.min(x2, Math.min(x3, x4)))
            val max: Float = Math.max(x1, Math.max(x2, Math.max(x3, x4)))
            val y1: Float = Float.fromBits((topLeft and 0xffffffffL).toInt())
            val y2: Float = Float.fromBits((topRight and 0xffffffffL).toInt())
            val y3: Float = Float.fromBits((bottomLeft and 0xffffffffL).toInt())
            val y4: Float = Float.fromBits((bottomRight and 0xffffffffL).toInt())
            val min2: Float = Math.min(y1, Math.min(y2, Math.min(y3, y4)))
            val max2: Float = Math.max(y1, Math.max(y2, Math.max(y3, y4)))
            return mb6(min, min2, max, max2)
        }

        @JvmStatic
        public fun indexOf(array: dx6, value: Byte, startIndex: Int, endIndex: Int): Int {
            // startIndex must lie in [0, a()) and endIndex in [startIndex, a()]; a bad index is
            // passed to dh.r as text and 0 is returned. An empty range starting at a() is also
            // rejected.
            if (startIndex >= 0 && startIndex < array.a()) {
                if (startIndex <= endIndex && endIndex <= array.a()) {
                    val offset: Int = array.b
                    val data: ByteArray = array.a
                    var index: Int = startIndex
                    while (index < endIndex) {
                        // Positions are shifted by offset into data, but the returned index is
                        // relative. For example, offset 4 with a match at data[6] and startIndex 0
                        // returns 2.
                        if (data[offset + index] == value) {
                            return index
                        }
                        index += 1
                    }
                    return -1
                }
                dh.r(endIndex.toString())
                return 0
            }
            dh.r(startIndex.toString())
            return 0
        }

        @JvmStatic
        public fun requireValue(node: y54): xf8 {
            // The throw fires whenever o is null; yf1.p supplies the Throwable.
            return node.o ?: throw yf1.p("Required value was null.")
        }

        @JvmStatic
        public fun isNotUtf8ContinuationByte(byte: Byte): Boolean {
            // As signed bytes, UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65, so any byte
            // above -65 is ASCII or a lead byte. For example, 0xC3 is -61 and passes, while 0xA9
            // is -87 and fails.
            return byte > -65
        }

        @JvmStatic
        public fun formatMessage(template: String, vararg args: Any?): String {
            // Each %s is filled in order with lenientToString of the next argument. Unused
            // arguments are appended in square brackets and unused %s stay as literal text. For
            // example, "a %s b" with 1 and 2 gives "a 1 b [2]". The capacity is only a starting
            // size.
            val sb2: StringBuilder = StringBuilder(template.length + args.size * 16)
            var i: Int = 0
            var k: Int = 0
            while (i < args.size) {
                val x: Int = template.indexOf("%s", k)
                if (x == -1) {
                    break
                }
                // k marks the end of the last %s consumed, so this copies the literal text between
                // it and the next match.
                sb2.append(template, k, x)
                sb2.append(lenientToString(args[i]))
                k = x + 2
                i += 1
            }
            sb2.append(template, k, template.length)
            if (i < args.size) {
                var sep: String = " ["
                while (i < args.size) {
                    sb2.append(sep)
                    sb2.append(lenientToString(args[i]))
                    i += 1
                    sep = ", "
                }
                sb2.append(']')
            }
            return sb2.toString()
        }

        @JvmStatic
        public fun lenientToString(`object`: Any?): String {
            // If toString throws an Exception, it is logged at WARNING under the
            // com.google.common.base.Strings logger. The result is then built from "<", the class
            // name, "@", the hex identity hash, " threw ", the exception's class name and ">", so
            // the method returns instead of rethrowing.
            if (`object` == null) {
                return "null"
            }
            try {
                return `object`.toString()
            } catch (e: Exception) {
                val className: String = `object`.javaClass.name
                val hash: String = Integer.toHexString(System.identityHashCode(`object`))
                val objectToString: String = yf1.k(StringBuilder(className.length + 1 + hash.length), className, "@", hash)
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for " + objectToString, e
                    )
                val name: String = e.javaClass.name
                val builder = StringBuilder(objectToString.length + 8 + name.length + 1)
                ul0.y(builder, "<", objectToString, " threw ", name)
                return builder.append(">").toString()
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        public fun putRecaptchaFields(`object`: JSONObject, key: String, value: String) {
            // After the given pair, recaptchaVersion and clientType are always written with fixed
            // values, so a key equal to either name is overwritten.
            `object`.put(key, value)
            `object`.put("recaptchaVersion", "RECAPTCHA_ENTERPRISE")
            `object`.put("clientType", "CLIENT_TYPE_ANDROID")
        }

        @JvmStatic
        public fun mapErrorCode(request: epb): Int {
            // A zzg result of 1 or 2 yields 7; any other result, including 0, yields 23.
            return when (zzaa.zzg(request) - 1) {
                0, 1 -> 7
                else -> 23
            }
        }

        @JvmStatic
        public fun trackFuture(future: cd4, callback: wqb) {
            // Does nothing unless d8a.c.d() is true, and the cast throws if it returns something
            // other than a Boolean. Otherwise the future from e9c.r gets an h9c listener built
            // around zqb(callback), run on tna.g.
            if (!(d8a.c.d() as Boolean)) {
                return
            }
            val wrapped = e9c.r(future)
            val listener = zqb(callback)
            val executor: sna = tna.g
            wrapped.addListener(h9c(wrapped, listener, 0.toByte()), executor)
        }

        @JvmStatic
        public fun trackFutureResult(future: cd4, result: arb, callback: wqb, flag: Boolean) {
            // Same gate, wrapping and executor as trackFuture, but the listener is an x97 carrying
            // result, callback and flag.
            if (!(d8a.c.d() as Boolean)) {
                return
            }
            val wrapped = e9c.r(future)
            val listener = x97(14.toByte(), result, callback, flag)
            val executor: sna = tna.g
            wrapped.addListener(h9c(wrapped, listener, 0.toByte()), executor)
        }

        @JvmStatic
        public fun addExceptionToDropBox(context: Context, e: Throwable) {
            // Any Exception from the he5.o calls is logged under the tag CrashUtils and swallowed,
            // so the caller never sees it.
            try {
                he5.o(context)
                he5.o(e)
            } catch (e1: Exception) {
                Log.e("CrashUtils", "Error adding exception to DropBox!", e1)
            }
        }

        @JvmStatic
        public fun getDrawableCompat(context: Context, id: Int): Drawable? {
            return AppCompatResources.getDrawable(context, id)
        }

        @JvmStatic
        public fun parseBundles(parser: re0, bundles: ArrayList<*>): ImmutableList<Any?> {
            // Every element must be a Bundle or the cast throws. Results keep list order, and
            // because ImmutableList.Builder rejects nulls, a null from parser.d makes this throw.
            val of: ImmutableList.Builder<Any?> = ImmutableList.builder()
            var counter: Int = 0
            while (counter < bundles.size) {
                val bundle: Bundle = bundles[counter] as Bundle
                of.add(parser.d(bundle))
                counter += 1
            }
            return of.build()
        }

        @JvmStatic
        public fun updateCardPadding(dx: dx1, addPadding: Float) {
            val background: fl6 = dx.b as fl6
            val cardView: CardView = dx.c as CardView
            val useCompatPadding: Boolean = cardView.useCompatPadding
            val preventCornerOverlap: Boolean = cardView.preventCornerOverlap
            // The background's stored values are refreshed and invalidateSelf is called only when
            // addPadding or either CardView flag differs, so repeating the same input causes no
            // redraw.
            if ((addPadding != background.e) || (background.f != useCompatPadding) || (background.g != preventCornerOverlap)) {
                background.e = addPadding
                background.f = useCompatPadding
                background.g = preventCornerOverlap
                background.b(null)
                background.invalidateSelf()
            }
            // Without compat padding, all four paddings are set to 0 through dx.D.
            if (!(cardView.useCompatPadding)) {
                dx.D(0, 0, 0, 0)
                return
            }
            val drawable: fl6 = dx.b as fl6
            val elevation: Float = drawable.e
            val radius: Float = drawable.a
            val horizontalPadding: Float
            if (cardView.preventCornerOverlap) {
                horizontalPadding = ((1.0 - gl6.a) * radius + elevation).toFloat()
            } else {
                gl6.b
                horizontalPadding = elevation
            }
            val ceil: Int = Math.ceil(horizontalPadding.toDouble()).toInt()
            // Vertical padding scales the e value by 1.5, while horizontal uses it as is, plus the
            // corner term when overlap is prevented; both are rounded up. For example, a value of
            // 4.2 with no corner term gives 5 sideways and 7 vertically.
            val verticalPadding: Float =
                if (cardView.preventCornerOverlap) ((1.0 - gl6.a) * radius + elevation * 1.5f).toFloat() else elevation * 1.5f
            val ceil2: Int = Math.ceil(verticalPadding.toDouble()).toInt()
            dx.D(ceil, ceil2, ceil, ceil2)
        }

        /** Hosts the view created by [factory] inside the composition. */
        @JvmStatic
        public fun provideAndRenderContent(
            changed: Int,
            composer: h43,
            modifier: yx4,
            factory: Function1<Any?, Any?>
        ) {
            val noUpdate = x.j
            composer.d0(-180024211)
            val dirty: Int
            // Each parameter owns a 3-bit group in changed: 0xe for factory, 0x70 for modifier,
            // then 0x380, 0x1c00 and 0xe000. An empty group is filled by asking the composer, with
            // the higher bit (4, 32, 2048, 16384) meaning changed and the lower bit meaning
            // unchanged.
            if ((changed and 6) == 0) {
                dirty = (if (composer.h(factory)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The third group gets 0x180 without any check.
            var dirty2: Int = (if ((changed and 0x30) == 0) dirty or (if (composer.f(modifier)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composer.h(noUpdate)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.h(noUpdate)) 16384 else 8192)
            }
            // 0x2492 (9362) is the pattern where bit 0 is clear and every group has its lowest bit
            // set. The body is skipped through V only when dirty2 masked with 0x2493 equals it.
            if (composer.S(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
                val compositeKeyHash: Int = composer.T.hashCode()
                val materialized: yx4 = cqa.s(composer, modifier.k(nv2.a).k(ow2.a).k(sw2.a).k(jw2.a))
                val density: tw1 = composer.j(k81.h) as tw1
                val layoutDirection: f54 = composer.j(k81.n) as f54
                val localMap: gu5 = composer.l()
                val lifecycleOwner: oa4 = composer.j(ze4.a) as oa4
                val savedStateOwner: wo6 = composer.j(ff4.a) as wo6
                composer.b0(1314774735)
                val factoryDirty: Int = dirty2 and 0xe
                val keyHash: Int = composer.T.hashCode()
                val context: Context = composer.j(we.b) as Context
                val parentReference = mla.s(composer)
                val stateRegistry: fo6 = composer.j(ho6.a) as fo6
                val ownerView: View = composer.j(we.f) as View
                // Boolean or does not short-circuit, so every check here runs. factory counts as
                // changed when its group holds 4, or, when the group is empty, when composer.f
                // reports a change.
                val invalid: Boolean = composer.h(context) or
                    (((factoryDirty and 0xe) xor 6) > 4 && composer.f(factory) || (factoryDirty and 6) == 4) or
                    composer.h(parentReference) or composer.h(stateRegistry) or
                    composer.d(keyHash) or composer.h(ownerView)
                var cached: Any? = composer.N()
                // A new di replaces the cached one when invalid is true or N() returns v61.a;
                // otherwise the earlier di is reused.
                if (invalid || cached == v61.a) {
                    val created = di(context, factory, parentReference, stateRegistry, keyHash, ownerView)
                    composer.l0(created)
                    cached = created
                }
                val constructor = cached as Function0<Any?>
                composer.W(null, 125, 1, null)
                composer.r = true
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                fq.w(composer, localMap, n61.e)
                fq.w(composer, materialized, bi.d)
                fq.w(composer, density, bi.e)
                fq.w(composer, lifecycleOwner, bi.f)
                fq.w(composer, savedStateOwner, bi.g)
                fq.w(composer, layoutDirection, bi.h)
                fq.w(composer, compositeKeyHash, n61.i)
                fq.w(composer, noUpdate, bi.b)
                fq.w(composer, noUpdate, bi.c)
                composer.r(true)
                composer.r(false)
            } else {
                composer.V()
            }
            // When a scope exists, it keeps a ci built from factory, modifier and the incoming
            // changed, not dirty2.
            val scope: cb6? = composer.t()
            if (scope != null) {
                scope.d = ci(factory, modifier, changed, 0.toByte())
            }
        }

        @JvmStatic
        public fun renderContentWithDefaults(
            factory: Function1<Any?, Any?>,
            modifier: yx4,
            update: Function1<*, *>?,
            composer: h43,
            changed: Int,
            defaults: Int
        ) {
            val noUpdate = x.j
            var modifier2: yx4 = modifier
            composer.d0(-1783766393)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.h(factory)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Bit 2 of defaults means modifier was omitted. Its group is then marked 0x30 and
            // modifier2 becomes vx4.a inside the body.
            val modifierDefault: Int = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier2)) 32 else 16)
            }
            val dirty2: Int = dirty or 0x180
            val resolvedUpdate: Function1<*, *>?
            if (composer.S(dirty2 and 1, (dirty2 and 0x93) != 146)) {
                if (modifierDefault != 0) {
                    modifier2 = vx4.a
                }
                // Keeps the factory and modifier groups, marks the fourth group with 0xc00 and
                // shifts the third group by 6 into the fifth. For example, 0x180 becomes 0x6000,
                // so provideAndRenderContent skips both noUpdate checks.
                provideAndRenderContent(
                    (dirty2 and 0xe) or 0xc00 or (dirty2 and 0x70) or ((dirty2 shl 6) and 0xe000),
                    composer,
                    modifier2,
                    factory
                )
                // update is used only when the body is skipped; after running the body, the stored
                // lambda captures noUpdate instead.
                resolvedUpdate = noUpdate
            } else {
                composer.V()
                resolvedUpdate = update
            }
            val scope: cb6? = composer.t()
            if (scope != null) {
                // ai gets modifier2, which is vx4.a after defaulting and the caller's modifier
                // otherwise.
                scope.d = ai(factory, modifier2, resolvedUpdate, changed, defaults)
            }
        }

        @JvmStatic
        public fun invokeComposable(composer: h43, content: Function2<*, *, *>) {
            (content as Function2<h43, Int, Any?>).invoke(composer, 1)
        }

        @JvmStatic
        public fun parseFailure(e: Exception, type: String, input: String): dc9 {
            // Logs under tag type with the exception message appended, then returns a dc9 built
            // from a message without that text and e. The caller decides whether to throw it.
            val message: String? = e.message
            Log.e(type, ul0.s("Failed to parse ", type, " for string [", input, "] with exception: ").append(message).toString())
            return dc9(ul0.k("Failed to parse ", type, " for string [", input, "]"), e)
        }

        @JvmStatic
        public fun toNonNegativeByteArray(n: BigInteger): ByteArray? {
            // A negative n goes to dh.o and null is returned. Otherwise toByteArray gives
            // big-endian two's complement, which may start with an extra 0 byte; for example, 255
            // gives 0x00 0xFF.
            if (n.signum() < 0) {
                dh.o("n must not be negative")
                return null
            }
            return n.toByteArray()
        }

        @JvmStatic
        public fun toFixedLengthBytes(n: BigInteger, targetLength: Int): ByteArray? {
            if (n.signum() < 0) {
                dh.o("integer must be nonnegative")
                return null
            }
            val toByteArray: ByteArray = n.toByteArray()
            val fixedLengthBytes: ByteArray
            // Output is fitted to exactly targetLength. An equal length is used as is, one extra
            // byte is allowed only when it is the leading 0, and shorter output is right-aligned
            // after leading zeros. For example, 255 with length 1 drops the 0 to give 0xFF, and
            // 256 with length 1 is too large.
            if (toByteArray.size == targetLength) {
                fixedLengthBytes = toByteArray
            } else if (toByteArray.size == targetLength + 1) {
                if (toByteArray[0].toInt() != 0) {
                    jz9.n("integer too large")
                    return null
                }
                fixedLengthBytes = Arrays.copyOfRange(
                    toByteArray,
                    1,
                    toByteArray.size
                )
            } else if (toByteArray.size > targetLength + 1) {
                jz9.n("integer too large")
                return null
            } else {
                fixedLengthBytes = ByteArray(targetLength)
                System.arraycopy(
                    toByteArray,
                    0,
                    fixedLengthBytes,
                    targetLength - toByteArray.size,
                    toByteArray.size
                )
            }
            return fixedLengthBytes
        }

        @JvmStatic
        public fun toPositiveBigInteger(input: ByteArray): BigInteger {
            // Signum 1 reads input as unsigned big-endian, so 0xFF is 255 rather than -1, and an
            // empty array gives 0.
            return BigInteger(1, input)
        }

        @JvmStatic
        public fun md5Hex(path: String): String? {
            // Returns null only when MD5 is unavailable.
            val instance: MessageDigest
            try {
                instance = MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                return null
            }
            // path is encoded in the platform default charset, so non-ASCII text can hash
            // differently on devices with other defaults.
            instance.update(path.toByteArray(Charset.defaultCharset()))
            val digest: ByteArray = instance.digest()
            val length: Int = digest.size
            val stringBuffer = StringBuffer()
            var index: Int = 0
            while (index < length) {
                // Masking with 0xff turns a byte of -1 into 255, printed as FF; the 16 digest
                // bytes become 32 uppercase hex digits.
                stringBuffer.append(String.format("%02X", digest[index].toInt() and 0xff))
                index += 1
            }
            return stringBuffer.toString()
        }

        @JvmStatic
        public fun isIdentityMatrix(matrix: FloatArray): Boolean {
            // Arrays shorter than 16 are rejected, and only the first 16 entries are checked, so a
            // longer array passes on its leading block. Comparisons are exact, so 0.9999999 on the
            // diagonal fails.
            if (matrix.size < 16) {
                return false
            }
            return matrix[0] == 1.0f &&
                matrix[1] == 0.0f &&
                matrix[2] == 0.0f &&
                matrix[3] == 0.0f &&
                matrix[4] == 0.0f &&
                matrix[5] == 1.0f &&
                matrix[6] == 0.0f &&
                matrix[7] == 0.0f &&
                matrix[8] == 0.0f &&
                matrix[9] == 0.0f &&
                matrix[10] == 1.0f &&
                matrix[11] == 0.0f &&
                matrix[12] == 0.0f &&
                matrix[13] == 0.0f &&
                matrix[14] == 0.0f &&
                matrix[15] == 1.0f
        }
    }
}
