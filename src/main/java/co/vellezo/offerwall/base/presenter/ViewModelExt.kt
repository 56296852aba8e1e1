package co.vellezo.offerwall.base.presenter

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import kotlin.reflect.KClass

/** Makes the offerwall's view models, which take no arguments. */
private object AOViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}

private fun <T : AOViewModel> ViewModelStoreOwner.aoViewModel(type: KClass<T>): T =
    ViewModelProvider(this, AOViewModelFactory).get(type.java)

/** The activity's view model of type, made on first use and kept across configuration changes. */
fun <T : AOViewModel> ComponentActivity.vellezoViewModels(type: KClass<T>): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { aoViewModel(type) }

/** The fragment's view model of type, made on first use. */
fun <T : AOViewModel> Fragment.vellezoViewModels(type: KClass<T>): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { aoViewModel(type) }
