package unnamed

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Base of the offerwall's list screens (BrandListFragment): it binds the screen's arguments (A) on
 * creation, fits the content to the screen once the view exists, and while the view is started
 * observes the view model (VM) and shows its total rewards and sort label. Subclasses hand over
 * their view model and views.
 */
abstract class ListController<A, VM : AOViewModel> : Fragment() {
    /** Set when the list should expand its app bar once scrolled back to the top. */
    var expandPending = false

    abstract fun provideViewModel(): AOViewModel

    abstract fun bindArguments(args: A)

    /** Collects the subclass's own flows in scope, which ends when the view stops. */
    abstract fun observe(scope: CoroutineScope)

    abstract fun setTotalRewards(text: CharSequence?)

    abstract fun setSortLabel(text: String)

    abstract fun recyclerView(): RecyclerView

    abstract fun appBarLayout(): AppBarLayout

    abstract fun collapsingToolbarLayout(): CollapsingToolbarLayout

    abstract fun labelTextView(): AOTextView

    /** Fits the content's width to the screen. */
    abstract fun adjustContentWidth()

    /** The arguments bindArguments takes; Unit for a screen that takes none. */
    @Suppress("UNCHECKED_CAST")
    protected open fun readArguments(): A = Unit as A

    fun listViewModel(): AOViewModel = provideViewModel()

    fun appBar(): AppBarLayout = appBarLayout()

    fun showTotalReward(text: CharSequence?) = setTotalRewards(text)

    fun showSortFilterName(name: String) = setSortLabel(name)

    fun bindToScope(scope: CoroutineScope) = observe(scope)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindArguments(readArguments())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustContentWidth()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                (provideViewModel() as? AOBaseListViewModel)?.let { list ->
                    list.totalReward.onEach { setTotalRewards(it) }.launchIn(this)
                    list.currentSortType.onEach { setSortLabel(it.filterName) }.launchIn(this)
                }
                observe(this)
            }
        }
    }
}
