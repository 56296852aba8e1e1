package unnamed

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Kind 17: once the message intent is delivered, lets go of the wake lock it took (he5). */
class fr6(private val intent: Intent, private val kind: Byte) : OnCompleteListener<Void?> {
    override fun onComplete(task: Task<Void?>) {
        he5.e(intent)
    }
}
