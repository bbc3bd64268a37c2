/*
 * Turns lifecycle start and stop events into app states and fans each state out to its listeners
 * and an Rx stream. ON_START and ON_STOP update appOpen and call notifyState. notifyState records
 * latestState at once, then on workExecutor calls the listeners registered for that state and
 * emits on the subject. observeState prepends latestState so subscribers get a starting value.
 */
package com.pelsaza.core.appstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.pelsaza.core.appstate.AppStateTrackerDelegate.AppStateEnum
import com.pelsaza.utils.common.CommonUtils
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import timber.log.Timber
import java.util.EnumSet
import java.util.concurrent.Executor

class AppStateTracker @JvmOverloads constructor(
    private val workExecutor: Executor,
    private val lifecycle: Lifecycle,
    private val appForegroundScope: CoroutineScope = CoroutineScope(SupervisorJob()),
) : AppStateTrackerDelegate {

    interface AppStateListener {

        /**
         * Receives an app state change.
         */
        fun onAppStateChanged(appState: AppStateEnum)
    }

    private var appOpen: Boolean = false
    private val listenersByState = HashMap<AppStateEnum, MutableSet<AppStateListener>>()
    /**
     * Serialized because onNext may be called from different executor threads.
     */
    private val appStateSubject: Subject<AppStateEnum> = PublishSubject.create<AppStateEnum>().toSerialized()
    private var latestState: AppStateEnum = AppStateEnum.APP_CREATE

    override fun observeState(): Observable<AppStateEnum> {
        // latestState is read when observeState is called, not at subscribe time, and states
        // emitted between the two are missed.
        return appStateSubject.startWith(latestState)
    }

    override fun notifyState(appState: AppStateEnum) {
        // Set on the calling thread before delivery runs, so observeState can already start with
        // this state before its listeners are called.
        latestState = appState
        val runnable = Runnable {
            // A state with no listener set is handled as an empty set.
            val listeners = listenersByState[appState]
            // The loop runs on a copy taken under the set's lock, so addListener calls during
            // callbacks cannot disturb the iteration.
            val listenersCopy = if (listeners != null) synchronized(listeners) { HashSet(listeners) } else HashSet()
            for (listener in listenersCopy) {
                listener.onAppStateChanged(appState)
            }
            // Emitted only after every listener for this state has been called.
            appStateSubject.onNext(appState)
        }
        workExecutor.execute(runnable)
    }

    override fun addListener(listener: AppStateListener, appStates: EnumSet<AppStateEnum>) {
        for (appState in appStates) {
            listenersByState[appState]?.let {
                synchronized(it) {
                    it.add(listener)
                }
            }
        }
    }

    override fun isAppOpen(): Boolean {
        return appOpen
    }

    init {
        for (appState in AppStateEnum.values()) {
            // init creates a set for every state, so the lookup in addListener always finds one.
            listenersByState[appState] = CommonUtils.newSynchronizedWeakSet<AppStateListener>() as MutableSet<AppStateListener>
        }

        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    appOpen = true
                    notifyState(AppStateEnum.APP_OPEN)
                    Timber.w("received action=APP_OPENED")
                }
                Lifecycle.Event.ON_STOP -> {
                    appOpen = false
                    // Cancels only the children, so the SupervisorJob stays active and the scope
                    // can be reused after the next ON_START.
                    appForegroundScope.coroutineContext.cancelChildren()
                    notifyState(AppStateEnum.APP_CLOSE)
                    Timber.w("received action=APP_CLOSED")
                }
                else -> Unit
            }
        })
    }
}
