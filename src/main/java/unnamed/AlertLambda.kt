/*
 * Takes a seven-part alert request and forwards it to DialogBuilder.show along with the host and
 * the constant 0x302. Before forwarding, onInput is wrapped in a FunctionAdapter and both button
 * callbacks in ActionAdapters; onNegative may be null and is wrapped as it is.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class AlertLambda(
   val host: AOBridgeImpl,
) : Lambda<Unit>(7), Function7<String, String, (String) -> Unit, String, () -> Unit, String, (() -> Unit)?, Unit> {
   override fun invoke(
      title: String,
      message: String,
      onInput: (String) -> Unit,
      positiveText: String,
      onPositive: () -> Unit,
      negativeText: String,
      onNegative: (() -> Unit)?,
   ) {
      val inputCallback = FunctionAdapter(onInput, 25)
      val positiveCallback = ActionAdapter(onPositive, 4)
      val negativeCallback = ActionAdapter(onNegative, 5)
      DialogBuilder.show(
         host,
         title,
         message,
         inputCallback,
         positiveText,
         positiveCallback,
         negativeText,
         negativeCallback,
         0x302,
      )
   }
}
