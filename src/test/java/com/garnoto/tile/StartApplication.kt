package com.garnoto.tile

import android.content.Context
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.garnoto.tile.apiserver.PlayBillingService

/**
 * The application as the start runs it under Robolectric. On a device, the providers that the
 * libraries' manifests add (androidx.startup for WorkManager and the process lifecycle, Firebase's
 * init provider reading the project's google-services values, Facebook's init provider) run before Application.onCreate;
 * Robolectric creates providers only after it, and this build has no google-services values. So this
 * runs those three first, with a placeholder Firebase project that no server knows, and then the
 * app's own onCreate.
 */
class StartApplication : TileApplication() {
    override fun onCreate() {
        // androidx.startup's provider, which runs its manifest entries' initializers (WorkManager's,
        // the process lifecycle's).
        val laterTest = AppInitializer.getInstance(this).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)
        contentResolver.acquireContentProviderClient("$packageName.androidx-startup")?.close()
        if (laterTest) renewProcessLifecycle()
        // FirebaseApp keeps its apps in a static map that outlives one test's application.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(
            this,
            FirebaseOptions.Builder()
                .setApplicationId("1:000000000000:android:0000000000000000")
                .setProjectId("placeholder-project")
                .setApiKey("Aplaceholder-key-0000000000000000000000")
                .build()
        )
        // A test that serves the API itself names its base before the start (LogInFlowTest).
        System.getProperty("tile.apiBase")?.let {
            getSharedPreferences("TilePrefs", MODE_PRIVATE).edit().putString("apiBase", it).commit()
        }
        // The same for the events service's base (EventsServiceRule).
        System.getProperty("tile.eventsBase")?.let {
            getSharedPreferences("TilePrefs", MODE_PRIVATE).edit().putString("eventsBase", it).commit()
        }
        // Facebook's init provider (facebook-core's manifest entry), which initializes its SDK.
        contentResolver.acquireContentProviderClient("$packageName.FacebookInitProvider")?.close()
        // The Play Store's billing service, which the billing client binds to at the start: unpaid.
        PlayBillingService.install(this)
        super.onCreate()
        awaitLifecycleObjects()
    }

    /**
     * androidx.startup's initializers and the process lifecycle live once in the JVM (one test
     * class), so for a later test's application the provider runs none again: the process lifecycle
     * is made new (no activity counted, a new lifecycle) and attached to it as its initializer does.
     */
    private fun renewProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        for ((field, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to LifecycleRegistry(owner)))
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        ProcessLifecycleOwner::class.java.getDeclaredMethod("attach\$lifecycle_process_release", Context::class.java).apply { isAccessible = true }.invoke(owner, this)
    }

    /**
     * The lifecycle tracker hands AppStart (and AppUpgrade) to the app's lifecycle objects one at
     * a time on its "applifecycle-" pool threads. A test acts once they are done, as a user on a
     * device acts after the start: this waits at least 1 s, until such a thread has had work (or 2 s
     * have passed) and then none of them, nor the pools their work goes on to, has had any for 300 ms.
     */
    internal fun awaitLifecycleObjects() {
        val start = System.currentTimeMillis()
        var idleSince = start
        var seenBusy = false
        while (System.currentTimeMillis() - start < 8_000) {
            val busy = Thread.getAllStackTraces().any { (thread, stack) ->
                thread.name.startsWith("applifecycle-") && stack.none { it.methodName == "getTask" } ||
                    BACKGROUND.any { thread.name.startsWith(it) } && stack.isNotEmpty() && stack.none { it.methodName == "getTask" }
            }
            val now = System.currentTimeMillis()
            if (busy) {
                seenBusy = true
                idleSince = now
            } else if ((seenBusy || now - start >= 2_000) && now - idleSince >= 300 && now - start >= 1_000) return
            Thread.sleep(10)
        }
    }

    private companion object {
        /** The app's and its libraries' worker pools (RxJava, the app's workers, WorkManager, OkHttp). */
        val BACKGROUND = listOf("RxCachedThreadScheduler", "RxComputationThreadPool", "tile-worker-", "WM.task-", "OkHttp Dispatcher")
    }
}
