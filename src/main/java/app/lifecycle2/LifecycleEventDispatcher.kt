/*
 * Forwards Android lifecycle events to one of four kinds of target, chosen by the integer type
 * fixed at construction rather than by the runtime class of target. Type 0 hands each event to a
 * NavController and its back stack entries. Type 1 checks a DialogFragment against the
 * DialogFragmentNavigator's entries on create and stop. Type 2 flips a flag on a
 * SavedStateRegistry when the owner starts or stops. Any other type calls the matching presenter
 * callback. Because target is cast on every event, a type that does not match the target's class
 * throws ClassCastException on the first event.
 */
package app.lifecycle2

import android.util.Log

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.savedstate.SavedStateRegistry

import com.pelsaza.mvx.BaseLifecyclePresenter

/**
 * Valid pairs are 0 with NavController, 1 with DialogFragmentNavigator and 2 with
 * SavedStateRegistry; every other value requires a BaseLifecyclePresenter.
 */
class LifecycleEventDispatcher(
    private val target: Any,
    private val type: Int
) : LifecycleEventObserver {

    override fun u(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (type) {
            0 -> {
                val controller = target as NavController
                controller.r = event.a()
                // The loop over controller.g runs only when controller.c is non-null. Each entry
                // then receives the same event.a() value before its own b() is called.
                if (controller.c != null) {
                    for (entry: NavBackStackEntry in controller.g) {
                        entry.e = event.a()
                        entry.b()
                    }
                }
            }
            1 -> {
                val navigator = target as DialogFragmentNavigator
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // In the type 1 branch, owner must be the DialogFragment whose lifecycle
                        // this observer watches, since ON_CREATE and ON_STOP cast it directly.
                        val dialogFragment = owner as DialogFragment
                        val entries = navigator.b().e.value
                        // A dialog without a matching back stack entry is dismissed
                        if (entries.none { entry ->
                                entry.g == dialogFragment.tag
                            }) {
                            dialogFragment.dismiss()
                        }
                    }
                    Lifecycle.Event.ON_STOP -> {
                        val dialogFragment = owner as DialogFragment
                        // A stop while the dialog is still visible changes nothing, so the entry
                        // stays on the back stack.
                        if (dialogFragment.requireDialog().isShowing) {
                            // Nothing to do here - the dialog is still showing
                        } else {
                            val entries = navigator.b().e.value
                            // Find the associated entry from the back stack.
                            val entry = entries.findLast {
                                it.g == dialogFragment.tag
                            } ?: throw IllegalStateException(
                                "Dialog " + dialogFragment +
                                        " has already been popped off of the Navigation back stack"
                            )
                            // The entry not being last only produces a log message; navigator.i is
                            // called for the matched entry either way.
                            if (entries.last() != entry) {
                                Log.i(
                                    "DialogFragmentNavigator", "Dialog " + dialogFragment +
                                            " was dismissed while it was not the top of the back" +
                                            " stack, popping all dialogs above this dismissed dialog"
                                )
                            }
                            navigator.i(entry, false)
                        }
                    }
                    else -> {
                    }
                }
            }
            2 -> {
                val registry = target as SavedStateRegistry
                when (event) {
                    // f becomes true on ON_START and false on ON_STOP. Before the first ON_START
                    // it keeps whatever value it already had.
                    Lifecycle.Event.ON_START -> registry.f = true
                    Lifecycle.Event.ON_STOP -> registry.f = false
                    else -> {
                        // Don't worry about any other state changes
                    }
                }
            }
            else -> {
                val presenter = target as BaseLifecyclePresenter
                when (event) {
                    Lifecycle.Event.ON_CREATE -> presenter.onCreate()
                    Lifecycle.Event.ON_START -> presenter.onStart()
                    Lifecycle.Event.ON_RESUME -> presenter.onResume()
                    Lifecycle.Event.ON_PAUSE -> {
                        presenter.onPause()
                        // The clear runs after onPause returns, so onPause can still use the view
                        // subscriptions; the same order holds for disposables on ON_STOP.
                        presenter.viewDisposables.clear()
                    }
                    Lifecycle.Event.ON_STOP -> {
                        presenter.onStop()
                        presenter.disposables.clear()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        presenter.onDestroy()
                        // These are nulled only after onDestroy, so onDestroy can still reach the
                        // view and lifecycle.
                        presenter.lifecycle = null
                        presenter.view = null
                    }
                    // ON_ANY is a no-op, and the other branches cover every remaining
                    // Lifecycle.Event constant.
                    Lifecycle.Event.ON_ANY -> {}
                }
            }
        }
    }
}
