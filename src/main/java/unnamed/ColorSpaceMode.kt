package unnamed

import android.graphics.ColorSpace

/** The colour space an image request decodes into; a null colour space keeps the image's own. */
data class ColorSpaceMode(val colorSpace: ColorSpace?)
