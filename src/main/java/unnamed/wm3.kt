package unnamed

import android.content.Context
import android.graphics.Bitmap

/**
 * One image request, with what decoding it needs: a the context, d the bitmap config, f the
 * transformations, j whether hardware bitmaps are allowed, k whether RGB_565 is, n the network
 * cache policy, u the scale; h, i, v, l, m are handed on to the decode options as they are.
 */
class wm3(@JvmField val a: Context) {
    @JvmField var d: Bitmap.Config = Bitmap.Config.ARGB_8888
    @JvmField var f: List<Any?> = emptyList()
    @JvmField var j = true
    @JvmField var k = false
    @JvmField var n = vj0.ENABLED
    @JvmField var u = wr6.FIT
    @JvmField var h: Any? = null
    @JvmField var i = true
    @JvmField var v: Any? = null
    @JvmField var l: Any? = null
    @JvmField var m: Any? = null
    @JvmField var allowInexactSize = true
}
