/*
 * Turns app-state changes, log-in and log-out, Bluetooth on/off and a startup version check into
 * Event values pushed onto one subject, then delivers each event to every lifecycle object in list
 * order. initialize must be called first: it runs onAppInitialize synchronously, subscribes to the
 * subject, registers the three listeners, and only then emits AppUpgrade (when the versions
 * differ) and AppStart. Delivery is serialized, so each event reaches all objects before the next
 * event starts, and each callback runs on the lifecycle executor's scheduler.
 */
package com.garnoto.tile.applifecycle

import com.garnoto.tile.applifecycle.AppLifecycleTracker.Event.AppStart
import com.garnoto.tile.applifecycle.AppLifecycleTracker.Event.AppUpgrade
import com.garnoto.tile.applifecycle.AppLifecycleTracker.Event.Background
import com.garnoto.tile.applifecycle.AppLifecycleTracker.Event.BluetoothDisabled
import com.garnoto.tile.applifecycle.AppLifecycleTracker.Event.BluetoothEnabled
import com.garnoto.tile.applifecycle.AppLifecycleTracker.Event.DeviceRestart
import com.garnoto.tile.applifecycle.AppLifecycleTracker.Event.Foreground
import com.garnoto.tile.applifecycle.AppLifecycleTracker.Event.LogIn
import com.garnoto.tile.applifecycle.AppLifecycleTracker.Event.LogOut
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.pelsaza.auth.LogInLogOutListener
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.core.connection.ble.BleConnectionChangedListener
import com.pelsaza.core.appstate.AppStateTracker.AppStateListener
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.appstate.AppStateTrackerDelegate.AppStateEnum
import com.pelsaza.core.thread.TileThreadFactory
import com.pelsaza.utils.android.TileSchedulers
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.EnumSet
import timber.log.Timber

/**
 * Centralized location for coordinating application lifecycles. This will allow services, data, feature objects,
 * etc. to receive restart and lifecycle events and perform the appropriate operation for their object.
 */
class AppLifecycleTracker(
    private val appLifecycleObjectsLazy: Lazy<List<@JvmSuppressWildcards AppLifecycleObject>>,
    private val tileAppDelegateLazy: Lazy<TileAppDelegate>,
    private val appStateTrackerDelegateLazy: Lazy<AppStateTrackerDelegate>,
    private val appStateTrackerDelegate: AppStateTrackerDelegate,
    private val logInLogOutListeners: LogInLogOutListeners,
    private val bleConnectionChangedManager: BleConnectionChangedManager,
    private val tileSchedulers: TileSchedulers
) {

    /**
     * A PublishSubject does not replay, so events sent with no subscriber are dropped; that is why
     * initialize subscribes before registering listeners or emitting AppUpgrade and AppStart.
     */
    private val eventSubject = PublishSubject.create<Event>()
    /**
     * Every lifecycle callback is subscribed on this executor-backed scheduler rather than on io2.
     */
    private val scheduler: Scheduler = tileSchedulers.fromExecutor(TileThreadFactory.createAppLifecycleExecutor())

    /**
     * Holds the subscription to [eventSubject].
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Every object's onAppInitialize runs on the calling thread before any event can be delivered,
     * so each object is set up before its first onAppStart or onAppUpgrade.
     */
    fun initialize() {
        Timber.d("LifecycleEvent=Initialize: Start")
        appLifecycleObjectsLazy.get().forEach {
            it.onAppInitialize()
        }
        Timber.d("LifecycleEvent=Initialize: End")

        // observeOn hands events to io2, so the listener callbacks that call onNext return without
        // waiting for the lifecycle objects.
        val subscription = eventSubject
            .observeOn(tileSchedulers.io2())
            .concatMap { event ->
                Timber.d("LifecycleEvent=${event.name}: Start")
                // The list is read from the Lazy for each event, and the inner concatMap starts
                // the next object only after the previous callback returns, so a slow callback
                // delays both later objects and later events.
                Observable.fromIterable(appLifecycleObjectsLazy.get())
                    .concatMap {
                        // subscribeOn moves the map, and so the callback itself, onto the
                        // lifecycle executor; the map's result is discarded.
                        Observable.just(it)
                            .subscribeOn(scheduler)
                            .map { lifecycle ->
                                when (event) {
                                    // The when is the lambda's value over a sealed class, so it
                                    // must be exhaustive: a new Event subclass without a branch
                                    // here fails to compile.
                                    AppStart -> lifecycle.onAppStart()
                                    is LogIn -> lifecycle.onLogIn(event.userId)
                                    LogOut -> lifecycle.onLogOut()
                                    Background -> lifecycle.onAppBackground()
                                    Foreground -> lifecycle.onAppForeground()
                                    DeviceRestart -> lifecycle.onDeviceRestart()
                                    BluetoothEnabled -> lifecycle.onBluetoothEnabled()
                                    BluetoothDisabled -> lifecycle.onBluetoothDisabled()
                                    is AppUpgrade -> lifecycle.onAppUpgrade(
                                        event.oldVersion,
                                        event.newVersion
                                    )
                                }
                            }
                    }
            }
            .subscribe()
        compositeDisposable.add(subscription)

        // APP_UPGRADE is requested but ignored by the listener, because upgrades are detected by
        // the version check below; APP_CREATE is not requested at all.
        val ase = EnumSet.of(
            AppStateEnum.APP_OPEN,
            AppStateEnum.APP_CLOSE,
            AppStateEnum.DEVICE_RESTART,
            AppStateEnum.APP_UPGRADE
        )
        appStateTrackerDelegate.addListener(appStateListener, ase)
        logInLogOutListeners.registerListener(logInLogOutListener)
        // The manager holds listeners weakly; this field keeps the tracker's alive.
        bleConnectionChangedManager.addListener(bleConnectionChangedListener)

        // The version check reads the installed version and the one stored at the last start; a
        // change is sent as AppUpgrade ahead of AppStart.
        val tileAppDelegate = tileAppDelegateLazy.get()
        tileAppDelegate.onAppUpdated()
        // Example: buildNumber 41 and versionCode 42 emit AppUpgrade(41, 42) and then AppStart;
        // equal values emit only AppStart.
        if (tileAppDelegate.buildNumber != tileAppDelegate.versionCode) {
            eventSubject.onNext(AppUpgrade(tileAppDelegate.buildNumber, tileAppDelegate.versionCode))
        }
        // Because events are processed in order, every object finishes onAppUpgrade before any
        // object gets onAppStart.
        eventSubject.onNext(AppStart)
    }

    private val appStateListener = object : AppStateListener {
        override fun onAppStateChanged(ase: AppStateEnum) {
            when (ase) {
                AppStateEnum.APP_OPEN -> eventSubject.onNext(Foreground)
                AppStateEnum.APP_CLOSE -> eventSubject.onNext(Background)
                AppStateEnum.DEVICE_RESTART -> eventSubject.onNext(DeviceRestart)
                // These states produce no event; the branch exists only to keep the when
                // exhaustive.
                AppStateEnum.APP_UPGRADE, AppStateEnum.APP_CREATE -> return
            }
        }
    }

    /**
     * The Bluetooth state receiver reports the adapter turning on and off to the manager, which
     * tells its listeners of real changes only.
     */
    private val bleConnectionChangedListener = object : BleConnectionChangedListener {
        override fun onBleConnectionChanged(btConnected: Boolean) {
            // true maps to BluetoothEnabled and false to BluetoothDisabled, with no state of its
            // own, so any filtering of repeats is left to the manager.
            eventSubject.onNext(if (btConnected) BluetoothEnabled else BluetoothDisabled)
        }
    }

    internal val logInLogOutListener = object : LogInLogOutListener {
        override fun onLogIn(userId: String) {
            // The userId is carried in the event and passed unchanged to each object's onLogIn.
            eventSubject.onNext(LogIn(userId))
        }

        override fun onLogOut() {
            eventSubject.onNext(LogOut)
        }
    }

    /**
     * Events used for identifying the type of app lifecycle event that is occurring.
     * Subclasses are part of the sealed [Event] class.
     */
    sealed class Event {
        /**
         * Stateless events are singleton objects matched by equality in the dispatch when, while
         * LogIn and AppUpgrade carry data and are matched with is; name yields strings such as
         * "AppStart" or "LogIn" for the Start log line.
         */
        object AppStart : Event()
        class LogIn(val userId: String) : Event()
        object LogOut : Event()
        object Foreground : Event()
        object Background : Event()
        class AppUpgrade(val oldVersion: Int, val newVersion: Int) : Event()
        object DeviceRestart : Event()
        object BluetoothEnabled : Event()
        object BluetoothDisabled : Event()

        /**
         * Simple variable to make debugging easier by identifying
         * event being emitted.
         */
        val name: String = this::class.java.simpleName
    }
}
