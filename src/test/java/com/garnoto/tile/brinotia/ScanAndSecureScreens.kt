package com.garnoto.tile.brinotia

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.garnoto.tile.R
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.SettingsActivity
import com.garnoto.tile.activities.enableButterKnifeClicks
import com.garnoto.tile.apiserver.PlayServicesLocation
import com.garnoto.tile.auth.clickable
import com.garnoto.tile.auth.follow
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.pelsaza.brinotia.ui.ScanAndSecureActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Scan and secure as its tests drive it: a phone ready to scan, and its Compose screens pressed.

/** Bluetooth and location on, the scan's permissions granted, Play services' location here. */
internal fun readyToScan() {
    val app = TileApplication.instance
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
    )
    PlayServicesLocation.install(app)
    enableButterKnifeClicks()
}

@OptIn(ExperimentalComposeUiApi::class)
internal fun semantics(screen: ScanAndSecureActivity): SemanticsNode? {
    val view = screen.supportFragmentManager.findFragmentById(android.R.id.content)?.view as? ComposeView
    val root = view?.getChildAt(0) as? ViewRootForTest ?: return null
    // Tabs and lists are composed as they are measured, which the phone's next frame does.
    root.measureAndLayoutForTest()
    return root.semanticsOwner.rootSemanticsNode
}

/** Signed in as [email], scan and secure opened from its settings row and its scan started. */
internal fun startScanFromSettings(email: String): ScanAndSecureActivity {
    logIn(email, "Secret-Pass1")
    val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(TileApplication.instance, SettingsActivity::class.java)).setup().get()
    idle()
    settings.findViewById<View>(R.id.txt_scan_and_secure)!!.performClick()
    val screen = follow(settings, ScanAndSecureActivity::class.java)
    click(screen, R.string.continue_string)
    click(screen, R.string.start_scan)
    return screen
}

internal fun click(screen: ScanAndSecureActivity, label: Int) {
    waitFor { semantics(screen)?.let { clickable(it, screen.getString(label)) } }.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}
