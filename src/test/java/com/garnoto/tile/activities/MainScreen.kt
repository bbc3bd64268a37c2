package com.garnoto.tile.activities

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import butterknife.ButterKnife
import com.garnoto.tile.R
import com.garnoto.tile.powersaver.PowerSaverStateReceiver
import com.garnoto.tile.views.BottomNavigationView
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity

// The main screen begun behind its signing-certificate check. MainActivity.onCreate runs the check
// (setTouchGuard on the add-tile and settings buttons), which no run under Robolectric passes. A
// test class that names ShadowMainActivityBehindCheck in @Config(shadows) has MainActivity's
// onCreate replaced by the same steps without the two setTouchGuard calls (a fresh start); every
// other member of the activity (its injection, views, clicks, onResume, tabs) is the app's own.

@Implements(MainActivity::class)
class ShadowMainActivityBehindCheck : ShadowActivity() {

    @RealObject
    lateinit var main: MainActivity

    /** MainActivity.onCreate for a fresh start, less viewAddTile/viewSettings.setTouchGuard(). */
    @Implementation
    protected fun onCreate(savedInstanceState: Bundle?) {
        main.setTheme(R.style.TileAppTheme)
        // super.onCreate: Hilt_MainActivity's chain (the injection, the signed-in base).
        MethodHandles.privateLookupIn(MainActivity::class.java, MethodHandles.lookup())
            .findSpecial(Hilt_MainActivity::class.java, "onCreate",
                MethodType.methodType(Void.TYPE, Bundle::class.java), MainActivity::class.java)
            .invoke(main, savedInstanceState)
        if (!main.authenticationDelegate.isLoggedIn) return

        main.setContentView(R.layout.activity_main)
        ButterKnife.bind(main)
        main.userAppDataDelegate.pullUserAppData()
        val bottomNavigationView = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNavigationView.fragmentManager = main.supportFragmentManager
        bottomNavigationView.containerId = R.id.container
        bottomNavigationView.selectTab(0, null)
        main.handler = Handler()
        main.shouldShowCommunityInfo = true
        main.handleIntent(main.intent)
        main.powerSaverStateReceiver = PowerSaverStateReceiver()
        main.registerReceiver(main.powerSaverStateReceiver, IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"))
        main.showTabs()
    }
}

/** Opens MainActivity as the permissions flow does (after the sign-in) and resumes it. */
internal fun openMainScreen(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/**
 * Starts an intent from outside the app as the system does: the package manager resolves it (an
 * implicit start takes only filters with the DEFAULT category) to MainActivity, which is begun
 * behind the check with the intent aimed at it.
 */
internal fun startResolved(intent: Intent): MainActivity {
    val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
    assertEquals(MainActivity::class.java.name, resolved.name)
    return Robolectric.buildActivity(MainActivity::class.java, Intent(intent).setClassName(resolved.packageName, resolved.name)).setup().get()
}
