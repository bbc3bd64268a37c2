/*
 * Drives the add-a-place flow end to end under Robolectric. A signed-in user, a location fix and a
 * geocoder answer are set up first. The place screen is then started through its public start
 * call, the address search's current-location row is chosen, and the place is named and saved. The
 * test checks both the server's record and the app's trusted-place manager. After each click or
 * map hand-off it waits on the main looper, because the screens get their answers asynchronously.
 */
package com.garnoto.tile.leftbehind.leftywithoutx

import android.app.Activity
import android.location.Address
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.enableButterKnifeClicks
import com.garnoto.tile.apiserver.TileRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTrustedPlaceFragment
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceFragment
import com.garnoto.tile.searchaddress.fragments.SearchAddressFragment
import com.garnoto.tile.tilesmap.recordingGoogleMap
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Smart alerts' "add a place": the phone's location picked, named and saved through the API stand-in. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class AddTrustedPlaceTest {

    /**
     * Casts to the Hilt-generated singleton component to reach its providers directly. Being a
     * getter, it looks the component up again at each use.
     */
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun anAddedPlaceIsStoredAndListed() {
        enableButterKnifeClicks()
        logIn("places@example.com", "Secret-Pass1")
        // The phone's fix, and what its geocoder makes of it.
        graph.locationListeners.get().notifyListeners(Location("fused").apply {
            latitude = 47.3769
            longitude = 8.5417
            accuracy = 60f
            time = System.currentTimeMillis()
        }, "location")
        // The geocoder's reply for this point. The address text checked later, "1 Bahnhofstrasse",
        // is subThoroughfare followed by thoroughfare.
        shadowOf(graph.geoCoder.get()).setFromLocation(listOf(Address(Locale.US).apply {
            thoroughfare = "Bahnhofstrasse"
            subThoroughfare = "1"
            locality = "Zurich"
            latitude = 47.3769
            longitude = 8.5417
        }))
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // "ADD_A_PLACE" selects the add flow rather than the list flow. The intent it starts is
        // read back from the caller's shadow and used to build the real screen.
        TrustedPlaceToTilesActivity.start(caller, null, "ADD_A_PLACE", null, "settings")
        val screen = Robolectric.buildActivity(TrustedPlaceToTilesActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        idle()
        // The Maps SDK hands the place screen its map once Play services has made it.
        val placeScreen = screen.supportFragmentManager.fragments.filterIsInstance<LeftYWithoutXTrustedPlaceFragment>().single()
        val map = placeScreen.presenter.mapWithGeocoder
        // Polls until the presenter's mapsWrapper is non-null, then calls onMapReady directly with
        // a recording map that logs its calls into the given list.
        waitFor { map.mapsWrapper }
        map.onMapReady(recordingGoogleMap(mutableListOf()))

        // The address search opens first; its first row is the phone's location.
        val search = screen.supportFragmentManager.findFragmentByTag(SearchAddressFragment::class.java.name)!!.requireView()
        val results = search.findViewById<ListView>(R.id.list_search_results)!!
        // In the test the ListView gets no layout pass from a parent. Measuring and laying it out
        // at 1080 by 1920 makes it create its rows; without this, getChildAt(0) returns null.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        results.layout(0, 0, 1080, 1920)
        val row = results.getChildAt(0) as ViewGroup
        assertEquals(screen.getString(R.string.current_location), (row.getChildAt(0) as TextView).text.toString())
        // Clicking row 0 with its adapter id is the same as choosing the current location. The
        // place screen then fills its address from the geocoder.
        results.performItemClick(row, 0, results.adapter.getItemId(0))
        idle()
        val place = placeScreen.requireView()
        // takeIf yields null until the address matches, and waitFor keeps polling while it gets
        // null.
        waitFor { true.takeIf { place.findViewById<TextView>(R.id.address)!!.text.toString() == "1 Bahnhofstrasse" } }
        val next = place.findViewById<View>(R.id.btn_next)!!
        assertTrue(next.isEnabled)
        next.performClick()
        idle()

        // The configure screen appears only after navigation. singleOrNull stays null while there
        // is no such fragment, or more than one, so the wait continues.
        val configure = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<ConfigureTrustedPlaceFragment>().singleOrNull() }.requireView()
        configure.findViewById<EditText>(R.id.edit_text_name)!!.setText("Office")
        configure.findViewById<View>(R.id.btn_next)!!.performClick()

        // Polls the server's place names for this user until the save request has arrived.
        assertEquals(listOf("Office"), waitFor { TileRoutes.of(api.server).trustedPlacesOf("places@example.com").takeIf { it.isNotEmpty() } })
        // The app lists the place the server answered.
        assertEquals("Office", waitFor { graph.trustedPlaceManager.get().getTrustedPlaces().singleOrNull() }.label)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
