/*
 * Wraps an Android text paint so that each styling call is applied only when its value differs
 * from the one last set. Each setter checks its cached field, then writes to the TextPaint itself
 * or to the native paint holder, which is created lazily. Brush and color share the brush,
 * shaderLazy, shaderSize and colorData fields: setting a color clears the gradient state, and
 * setting a gradient clears the cached color.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

/**
 * A [TextPaint] that remembers the styling values applied to it and skips updates that change nothing.
 */
class StyledTextPaint(
    flags: Int,
) : TextPaint(flags) {

    /**
     * Created by the first getNativePaint call and reused after that.
     */
    @JvmField
    var nativePaint: NativePaintHolder? = null
    @JvmField
    var textDecoration: TextDecorationData? = null
    /**
     * Starts at 0, so a first setBlendMode(0) changes nothing.
     */
    @JvmField
    var blendModeValue: Byte = 0
    @JvmField
    var shadow: ShadowData? = null
    /**
     * The last color applied; setting a gradient nulls it so that the next color call is applied
     * again.
     */
    @JvmField
    var colorData: ColorData? = null
    @JvmField
    var brush: PaintBrush? = null
    /**
     * The shader derived from the gradient and its size, kept while neither changes so the shader
     * is not rebuilt.
     */
    @JvmField
    var shaderLazy: ObservedState<Shader?>? = null
    @JvmField
    var shaderSize: ShaderSize? = null
    @JvmField
    var paintStyle: DrawStyleData? = null

    /**
     * Returns the native paint wrapper, creating it on first use.
     */
    fun getNativePaint(): NativePaintHolder {
        val native = nativePaint
        if (native != null) return native
        val paint = NativePaintHolder(this)
        nativePaint = paint
        return paint
    }

    fun setBlendMode(value: Int) {
        if (value == blendModeValue.toInt()) return
        getNativePaint().setBlendModeValue(value)
        blendModeValue = value.toByte()
    }

    fun setBrush(value: PaintBrush?, size: Long, alpha: Float) {
        when (value) {
            null -> {
                brush = null
                shaderLazy = null
                shaderSize = null
                shader = null
            }
            is SolidColorBrush -> {
                setColorValue(value.color.applyAlpha(alpha))
            }
            is GradientBrush -> {
                // A new shader is built only when the brush or the size has changed; with an
                // unspecified size the previous shader state stays, and it may be null.
                if (brush != value || shaderSize?.packed != size) {
                    // both packed dimensions NaN: no size given
                    if (size != 9205357640488583168L) {
                        brush = value
                        shaderSize = ShaderSize(size)
                        shaderLazy = deriveState {
                            value.createShader(size)
                        }
                    }
                }
                getNativePaint().setShaderValue(shaderLazy?.value)
                colorData = null
                setAlphaFraction(alpha)
            }
        }
    }

    fun setColorValue(value: Long) {
        // the color 16L is never applied
        if (colorData?.value != value && value != 16L) {
            colorData = ColorData(value)
            color = value.androidColor
            // Clearing the gradient fields and the shader keeps a shader from overriding this
            // solid color.
            brush = null
            shaderLazy = null
            shaderSize = null
            shader = null
        }
    }

    fun setPaintStyle(value: DrawStyleData?) {
        if (value == null || paintStyle == value) return
        paintStyle = value

        when (value) {
            FillStyle -> style = Paint.Style.FILL
            is StrokePaintStyle -> {
                // 1 selects the stroke style
                getNativePaint().setPaintStyleValue(1)
                (getNativePaint().paint as Paint).strokeWidth = value.value
                (getNativePaint().paint as Paint).strokeMiter = value.miter
                getNativePaint().onValueChanged(value.pathEffect)
                getNativePaint().setStrokeJoinValue(value.join)
                (getNativePaint().paint as Paint).pathEffect = value.pathEffect
            }
        }
    }

    fun setShadowValue(value: ShadowData?) {
        if (value == null || shadow == value) return
        shadow = value
        when (value) {
            ShadowData.None -> clearShadowLayer()
            else -> {
                // A zero radius becomes the smallest positive float because Paint removes the
                // shadow layer at radius 0; the offset holds the x float bits in its high 32 bits
                // and the y float bits in its low 32 bits.
                val blurRadius = shadow!!.blurRadius
                setShadowLayer(
                    if (blurRadius == 0f) Float.MIN_VALUE else blurRadius,
                    Float.fromBits((shadow!!.offset shr 32).toInt()),
                    Float.fromBits((shadow!!.offset and 0xffffffffL).toInt()),
                    shadow!!.color.androidColor
                )
            }
        }
    }

    fun setTextDecoration(value: TextDecorationData?) {
        if (value == null || textDecoration == value) return
        textDecoration = value

        // bit 1 underlines, bit 2 strikes through
        val underlineMask = textDecoration!!.mask
        // Example: mask 2 gives (2 or 1) = 3, which is not 2, so there is no underline, while (2
        // or 2) = 2 turns strike-through on.
        isUnderlineText = (underlineMask or 1) == underlineMask
        val strikeMask = textDecoration!!.mask
        isStrikeThruText = (strikeMask or 2) == strikeMask
    }
}
