/*
 * Launches a coroutine in the owner's lifecycleScope that starts the block each time the owner
 * reaches RESUMED or STARTED, and cancels it when the owner drops below that state.
 */
package co.vellezo.offerwall.ui.common.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LifecycleOwner.aoRepeatOnResumed(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch {
        // The returned Job lives in lifecycleScope, so it also ends when the owner is destroyed.
        repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }

fun LifecycleOwner.aoRepeatOnStarted(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
