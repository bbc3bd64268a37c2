/*
 * Tests two things about the rate-the-app dialog. The first shows the dialog on a plain host
 * activity, clicks the positive button, and checks the view intent the host recorded and that the
 * dialog is gone. The second feeds a JSON app-data update into the user app data root and reads
 * the timestamp back through AppRaterV2AppData.
 */
package com.garnoto.tile.dialogs

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.userappdata.api.UserAppDataResponse
import com.garnoto.tile.userappdata.data.AppRaterV2AppData
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The rate-the-app dialog, shown as the details screen shows it: Rate opens the app's store page and closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class AppRaterDialogTest {

    @Test
    fun rateOpensTheStorePageOfThisApp() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val rater = AppRaterDialog()
        rater.show(host.supportFragmentManager, AppRaterDialog::class.java.name)
        // Runs the fragment transaction, so the dialog exists before its button is used.
        shadowOf(Looper.getMainLooper()).idle()

        (rater.dialog as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Taken from the host, since the dialog starts the store activity from there.
        val store = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${host.packageName}", store.dataString)
        // The fragment is no longer added, so the dialog closed itself after the click.
        assertFalse(rater.isAdded)
    }

    @Test
    fun aShowingPulledFromTheServerIsKeptForTheRater() {
        val userAppData = (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).userAppDataManager.get()
        val shownAt = System.currentTimeMillis()
        // The JSON carries the timestamp under app_data.android_app_rater.last_timestamp_in_ms,
        // and the parsed app_data is applied to the root.
        userAppData.root.applyUpdates(Gson().fromJson("""{"app_data":{"android_app_rater":{"last_timestamp_in_ms":$shownAt}}}""",
            UserAppDataResponse.Result::class.java).app_data)
        // A new AppRaterV2AppData over the same manager reads back the exact millisecond value.
        assertEquals(shownAt, AppRaterV2AppData(userAppData).lastTimestampMs)
    }
}
