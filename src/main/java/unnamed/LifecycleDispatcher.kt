/*
 * Reacts to lifecycle events for several kinds of owner, and kind chooses how target is cast and
 * what each event does. Kinds 0, 1 and 5 remove themselves on their first handled event, and kinds
 * 0 and 5 require that event to be ON_CREATE. Kind 0 restores the components listed in saved state
 * and attaches saved state to stored view models. Kind 2 and the fallback forward events to
 * OnekmApplication_LifecycleAdapter instances, and kind 3 keeps a navigator's back stack and
 * transitions in step with a fragment's lifecycle.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import androidx.lifecycle.LifecycleEventObserver

import androidx.lifecycle.Lifecycle

import android.util.Log

import androidx.fragment.app.g

import emotion.onekm.OnekmApplication_LifecycleAdapter

import java.lang.reflect.Constructor

// One lifecycle listener shared by several owners; kind selects the behaviour.
class LifecycleDispatcher(
	val target: Any,
	val kind: Byte,
) : LifecycleEventObserver {

	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		when (kind.toInt()) {
			0 -> {
				val wo = (target as SavedStateHolder)
				// Removing the observer first makes this run only once. Any other first event is
				// reported through EventErrors.fail.
				if (event == Lifecycle.Event.ON_CREATE) {
					source.getLifecycle().removeObserver(this)
					val savedStateRegistry = wo.getSavedStateRegistry()
					// A null bundle means nothing was saved under the restarter key, and the
					// method ends without doing anything.
					val bundle = savedStateRegistry.consumeRestoredState("androidx.savedstate.Restarter")
					if (bundle != null) {
						val classesToRestore = bundle.getStringArrayList("classes_to_restore")
						if (classesToRestore != null) {
							for (className in classesToRestore) {
								val clazz: Class<out RecreatableComponent>
								try {
									// Each name is loaded without initialising it and must be a
									// RecreatableComponent subclass with a no-argument
									// constructor. A missing class or a failed construction is
									// reported and returns, leaving later names unprocessed, while
									// a missing constructor throws IllegalStateException.
									val classForClassName = Class.forName(
										/* className = */ className,
										/* initialize = */ false,
										/* classLoader = */ LifecycleDispatcher::class.java.classLoader
									)
									clazz = classForClassName.asSubclass(RecreatableComponent::class.java)
								} catch (e: ClassNotFoundException) {
									CauseErrors.fail(Strings.concat("Class ", className, " wasn't found"), e)
									return
								}
								val constructor: Constructor<out RecreatableComponent>
								try {
									constructor = clazz.getDeclaredConstructor()
								} catch (e: NoSuchMethodException) {
									throw IllegalStateException(
										"Class ${clazz.simpleName} must have default " +
												"constructor in order to be automatically recreated",
										e
									)
								}
								constructor.isAccessible = true
								val instance: RecreatableComponent?
								try {
									instance = constructor.newInstance()
								} catch (e: Exception) {
									CauseErrors.fail(Strings.concat("Failed to instantiate ", className), e)
									return
								}
								// The owner must also be a ViewModelStoreHolder; otherwise the
								// owner is reported and processing stops.
								if (wo !is ViewModelStoreHolder) {
									ValueErrors.fail(
										wo,
										"Internal error: OnRecreation should be registered only " +
												"on components that implement ViewModelStoreOwner. " +
												"Received owner: "
									)
									return
								}
								val viewModelStore = wo.getViewModelStore()
								val savedStateRegistry = wo.getSavedStateRegistry()
								// Iterates over a copied key list and attaches saved state to each
								// non-null view model. Recreation is scheduled only when the store
								// has at least one entry.
								for (key in viewModelStore.map.keys.toList()) {
									val viewModel = viewModelStore.map[key]
									if (viewModel != null) {
										SavedStateAttacher.attach(viewModel, savedStateRegistry, wo.getLifecycle())
									}
								}
								if (viewModelStore.map.keys.toList().isNotEmpty()) {
									savedStateRegistry.scheduleRecreation()
								}
							}
						} else {
							StateErrors.fail(
								"SavedState with restored state for the " +
										"component \"androidx.savedstate.Restarter\" must " +
										"contain list of strings by the key " +
										"\"classes_to_restore\""
							)
						}
					}
				} else {
					EventErrors.fail("Next event must be ON_CREATE")
				}
			}
			// Ensures the activity's view model store once, then unregisters.
			1 -> {
				val vb = target as BaseComponentActivity
				BaseComponentActivity.ensureViewModelStore(vb)
				vb.getLifecycle().removeObserver(this)
			}
			2 -> {
				// One CallsTracker is shared by all calls for a single event. Every adapter gets
				// the event with false before any adapter gets it with true, so for adapters A and
				// B the order is A(false), B(false), A(true), B(true).
				val handler = CallsTracker(19.toByte())
				@Suppress("UNCHECKED_CAST")
				(target as Array<OnekmApplication_LifecycleAdapter>).also {
					it.forEach {
						it.callMethods(event, false, handler)
					}
					it.forEach {
						it.callMethods(event, true, handler)
					}
				}
			}
			3 -> {
				val dialogFragmentNavigator = target as DialogNavigator
				when (event) {
					Lifecycle.Event.ON_CREATE -> {
						val dialogFragment = source as g
						if (dialogFragmentNavigator.state().backStack.flow.value.none { entry ->
								entry.id == dialogFragment.tag
							}) {
							dialogFragment.m()
						}
					}
					Lifecycle.Event.ON_RESUME -> {
						val dialogFragment = source as g
						dialogFragmentNavigator.state().transitions.flow.value.lastOrNull { entry ->
							entry.id == dialogFragment.tag
						}?.let { entry -> dialogFragmentNavigator.state().complete(entry) }
					}
					Lifecycle.Event.ON_STOP -> {
						val dialogFragment = source as g
						val dialog = dialogFragment.l
						if (dialog != null) {
							// Only a source whose dialog is no longer showing is popped. With back
							// stack A, B, C and B dismissed, backIndex is 1 and C is on top, so
							// the message is logged and popEntry receives 1 and B. When no entry
							// matches, backIndex is -1, getOrNull yields null and nothing is
							// popped.
							if (!dialog.isShowing) {
								val backStack = dialogFragmentNavigator.state().backStack.flow.value
								val backIndex = backStack.indexOfLast { entry ->
									entry.id == dialogFragment.tag
								}
								val poppedEntry = backStack.getOrNull(backIndex)
								if (backStack.lastOrNull() != poppedEntry) {
									Log.i(
										"DialogFragmentNavigator",
										"Dialog $dialogFragment was dismissed while it was not the" +
												" top of the back stack, popping all dialogs above " +
												"this dismissed dialog"
									)
								}
								if (poppedEntry != null) {
									dialogFragmentNavigator.popEntry(
										backIndex,
										poppedEntry,
										false
									)
								}
							}
						} else {
							PrefixedErrors.fail(dialogFragment, " does not have a Dialog.", "DialogFragment ")
						}
					}
					Lifecycle.Event.ON_DESTROY -> {
						val dialogFragment = source as g
						dialogFragmentNavigator.state().transitions.flow.value.lastOrNull { entry ->
							entry.id == dialogFragment.tag
						}?.let { entry -> dialogFragmentNavigator.state().complete(entry) }
						// Any matching transition is completed before the observer unregisters.
						dialogFragment.lifecycle.removeObserver(this)
					}
					else -> {}
				}
			}
			4 -> {
				(target as ToggleTarget).setActive(false)
			}
			5 -> {
				if (event == Lifecycle.Event.ON_CREATE) {
					source.getLifecycle().removeObserver(this)
					(target as CreateEventTarget).onCreated()
				} else {
					// Any first event other than ON_CREATE is reported, and the observer stays
					// registered.
					ValueErrors.fail(event, "Next event must be ON_CREATE, it was ")
				}
			}
			else -> {
				(target as OnekmApplication_LifecycleAdapter)
					.callMethods(event, false, null)
			}
		}
	}

}
