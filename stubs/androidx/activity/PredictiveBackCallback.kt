// Stand-in for the predictive back half of androidx.activity 1.8's OnBackPressedCallback: the
// gesture's start, progress and cancel, which the served activity 1.2.4 lacks. Its dispatcher calls
// only handleOnBackPressed, so these stay the no-ops that 1.8's own base methods are.
package androidx.activity

abstract class PredictiveBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    open fun handleOnBackStarted(backEvent: BackEventCompat) {}

    open fun handleOnBackProgressed(backEvent: BackEventCompat) {}

    open fun handleOnBackCancelled() {}
}
