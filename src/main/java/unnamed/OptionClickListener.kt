package unnamed

import android.view.View

/**
 * One of the chat refill sheet's three point options: the clicked option becomes the active one,
 * the others inactive, and the buy button takes its tag, so buying takes the chosen option.
 */
class OptionClickListener(val binding: ChatRefillBinding, val index: Byte) : View.OnClickListener {
    override fun onClick(view: View) {
        val options: List<View> = listOf(binding.firstLayout, binding.secondLayout, binding.thirdLayout)
        options.forEachIndexed { i: Int, option: View -> option.isActivated = i == index.toInt() }
        binding.buyTextView.tag = options[index.toInt()].tag
    }
}
