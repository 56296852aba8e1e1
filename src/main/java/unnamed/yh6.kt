package unnamed

import android.os.Handler
import android.os.Message
import com.bumptech.glide.load.engine.Resource

/** Recycles on the main thread the resources TaggedWrapper.runOrPost hands on (message 1). */
class yh6 : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        if (message.what == 1) {
            (message.obj as Resource<*>).recycle()
            return true
        }
        return false
    }
}
