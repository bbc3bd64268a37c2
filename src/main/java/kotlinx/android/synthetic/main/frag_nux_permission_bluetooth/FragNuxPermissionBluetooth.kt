/*
 * Typed getters for the enable and skip Buttons of the Bluetooth permission layout, each reachable
 * from an Activity, a Fragment or a View; no result is cached, so every read searches the view
 * tree again.
 */
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.frag_nux_permission_bluetooth

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.garnoto.tile.R

// View properties of R.layout.frag_nux_permission_bluetooth, written in place of the former kotlinx.android.synthetic plugin.

val Activity.bluetoothEnableBtn: Button
    get() = findViewById<Button>(R.id.bluetoothEnableBtn)!!

/**
 * Reads through requireView, which throws IllegalStateException while the fragment has no view.
 */
val Fragment.bluetoothEnableBtn: Button
    get() = requireView().findViewById<Button>(R.id.bluetoothEnableBtn)!!

/**
 * View.findViewById tests this view and then its descendants, so it works from the layout root or
 * any ancestor that contains the id.
 */
val View.bluetoothEnableBtn: Button
    get() = findViewById<Button>(R.id.bluetoothEnableBtn)!!

val Activity.bluetoothSkipBtn: Button
    get() = findViewById<Button>(R.id.bluetoothSkipBtn)!!

val Fragment.bluetoothSkipBtn: Button
    get() = requireView().findViewById<Button>(R.id.bluetoothSkipBtn)!!

val View.bluetoothSkipBtn: Button
    get() = findViewById<Button>(R.id.bluetoothSkipBtn)!!
