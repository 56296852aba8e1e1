package co.vellezo.offerwall.ui.common.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the view to its bounds with corners of radius (pixels). */
fun View.aoSetCornerOutline(radius: Float) {
    outlineProvider = AOCornerOutlineProvider(radius)
    clipToOutline = true
}

/** Clips the view with its top corners rounded by radius (pixels) and its bottom ones square. */
fun View.aoSetTopCornerOutline(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The rectangle runs radius below the view, so only its top corners show rounded.
            outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
        }
    }
    clipToOutline = true
}
