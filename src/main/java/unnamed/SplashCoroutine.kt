/*
 * Splash-screen helpers. One formats the reward name into the info text view. The other starts two
 * collectors in the given scope that update the screen as non-null reward names and totals arrive,
 * and it returns right after launching them.
 */
package unnamed

import co.vellezo.offerwall.base.ui.view.AOTextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun showSplashInfo(screen: SplashScreen, tag: String) {
    val text =
        screen.getString(
            emotion.onekm.R.string.ao_splash_info_text,
            tag,
        )
    (screen.binding.infoText as AOTextView).text = text
}

suspend fun collectRewards(screen: SplashScreen, scope: CoroutineScope) {
    val viewModel = screen.viewModel

    viewModel.rewardName.filterNotNull().onEach { showSplashInfo(screen, it) }.launchIn(scope)

    viewModel.totalReward.filterNotNull().onEach { screen.showTotalReward(it) }.launchIn(scope)
}
