/*
 * Opens the feature-flag activity from an explicit intent and works its RecyclerView. Since the
 * list is never laid out on its own here, layout() measures it to a fixed size so view holders are
 * bound and rows can be found by adapter position. One test finds the auto_fix_restart_android
 * feature row and clicks the switch in the row after it. The other clicks the reset text in row 0
 * and confirms the dialog. Both check the result through the graph's autoFixRestartFeatureManager,
 * which reads the same overrides.
 */
package com.garnoto.tile.featureflags

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.featureflags.ui.FeatureFlagActivity
import com.garnoto.tile.featureflags.ui.FeatureFlagAdapter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The developer feature-flag screen, opened by explicit intent as the developer options open it:
 * it lists every feature the app registers with its params, and a switch overrides a flag that the
 * app's own feature manager then reads; the reset row, once confirmed, drops every override.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class FeatureFlagActivityTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun switchingAFlagOnOverridesWhatTheFeatureManagerReads() {
        val autoFix = graph.autoFixRestartFeatureManager.get()
        // Precondition: with no override, the feature starts inactive.
        assertFalse(autoFix.isAutoFixRestartActive())
        val activity = open()

        enableSwitch(activity).performClick()
        idle()

        assertTrue(autoFix.isAutoFixRestartActive())
    }

    @Test
    fun theResetRowDropsEveryOverrideOnceConfirmed() {
        val autoFix = graph.autoFixRestartFeatureManager.get()
        // Sets the override directly, as the switch would, so there is one for the reset to drop.
        graph.featureStoreManagerProvider.get().setModifiedParam("auto_fix_restart_android", "enable", "true")
        assertTrue(autoFix.isAutoFixRestartActive())
        val activity = open()

        val list = activity.rvFeatureFlags
        // Without measure and layout, no view holders are bound and the lookup below would return
        // null.
        layout(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt_reset)!!.performClick()
        idle()
        // getLatestDialog is the confirmation the reset click just showed.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        idle()

        assertFalse(autoFix.isAutoFixRestartActive())
    }

    private fun open(): FeatureFlagActivity {
        val activity = Robolectric.buildActivity(
            FeatureFlagActivity::class.java,
            Intent(TileApplication.instance, FeatureFlagActivity::class.java)
        ).setup().get()
        idle()
        return activity
    }

    /** The switch of the auto-fix-restart feature's "enable" param, the row after the feature's own. */
    private fun enableSwitch(activity: FeatureFlagActivity): Switch {
        val list: RecyclerView = activity.rvFeatureFlags
        val items = (list.adapter as FeatureFlagAdapter).items!!
        // indexOfFirst returns -1 when the feature is not listed, which the next assertion
        // rejects.
        val featureRow = items.indexOfFirst { it is FeatureFlagAdapter.FeatureItem.Feature && it.title == "auto_fix_restart_android" }
        assertTrue(featureRow >= 0)
        // The param row comes right after its feature row; scrolling first makes sure that row is
        // bound by the next layout.
        list.scrollToPosition(featureRow + 1)
        layout(list)
        val enableRow = list.findViewHolderForAdapterPosition(featureRow + 1)!!.itemView
        // Guards against a different param being first under the feature.
        assertTrue(enableRow.findViewById<TextView>(R.id.txt_feature_param)!!.text == "enable")
        return enableRow.findViewById(R.id.switch_flag)!!
    }

    private fun layout(list: RecyclerView) {
        // Fixed sizes of 1080 by 1920 pixels give the list room to bind rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
