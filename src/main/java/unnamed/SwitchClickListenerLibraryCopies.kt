package unnamed

import android.view.View

/**
 * SwitchClickListener's default branch, a copy of the Moloco SDK's ad renderer internals that
 * nothing in the app builds (every mode the app builds has its own branch). Moved unchanged out of
 * SwitchClickListener.kt, whose default now throws IllegalArgumentException; the file stays out of
 * the build (build/excluded.txt), like AppUtilLibraryCopies.kt.
 */
class SwitchClickListenerLibraryCopies(val first: Any, val second: Any, val mode: Byte) : View.OnClickListener{
    override fun onClick(view:View) {
        when(mode){
            else -> {
                Unit.run {
                    (first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e).a.let {
                        it.a(second as String)
                    }
                }
            }
        }
    }
}
