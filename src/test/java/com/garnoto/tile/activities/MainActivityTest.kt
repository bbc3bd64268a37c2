package com.garnoto.tile.activities

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.maps.MapReadyHandler
import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.assertApart
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.banners.bannerretrievers.LocationPermissionBannerFragment
import com.garnoto.tile.fragments.HomeBannerControllerFragment
import com.garnoto.tile.fragments.NotificationCenterFragment
import com.garnoto.tile.homescreen.v2.HomeFragment
import com.garnoto.tile.nux.intro.NuxIntroActivity
import com.garnoto.tile.nux.permissions.NuxPermissionsActivity
import com.garnoto.tile.nux.product.NuxBrandSelectActivity
import com.garnoto.tile.peltedor.DetailsOptionsFragment
import com.garnoto.tile.peltedor.PelteDorActivity
import com.garnoto.tile.tilesmap.TilesMapFragment
import com.garnoto.tile.tilesmap.recordingGoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.pelsaza.core.permissions.NuxPermissionsNavigator
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The main screen's tabs and buttons, begun behind the signing-certificate check (MainScreen.kt),
 * for a user signed in through the API stand-in whose account holds two Tiles, and the intents from
 * outside the app that the manifest lets in to it (startResolved).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class, shadows = [ShadowMainActivityBehindCheck::class])
class MainActivityTest {

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        enableButterKnifeClicks()
    }

    private fun signedInWithTwoTiles(email: String): MainActivity {
        server.addTile(email, "tile-keys", "Keys")
        server.addTile(email, "tile-bag", "Bag")
        logIn(email, PASSWORD)
        return openMainScreen()
    }

    private fun <T> shown(main: MainActivity, type: Class<T>): T =
        waitFor { main.supportFragmentManager.findFragmentById(R.id.container)?.takeIf { type.isInstance(it) }?.let { type.cast(it) } }

    /** The list's rows, laid out as on a screen. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun titleOf(row: View): String? = row.findViewById<TextView>(R.id.txt_title)?.text?.toString()

    @Test
    fun homeTabListsTheSyncedTilesAndACardOpensItsDetails() {
        val main = signedInWithTwoTiles("home@example.com")
        val list = shown(main, HomeFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_home_cards)

        // The cards as the window lays them out.
        val cards = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.filter { titleOf(it) != null }.takeIf { it.size == 2 } }
        assertEquals(setOf("Keys", "Bag"), cards.map { titleOf(it) }.toSet())
        val keys = cards.first { titleOf(it) == "Keys" }
        // No Tile device exists here, so none is connected or seen: the card offers no Find button,
        // and ringing from the card stops there.
        assertEquals(View.GONE, keys.findViewById<View>(R.id.btn_find).visibility)

        fingerTap(keys)
        val details = shadowOf(main).nextStartedActivity
        assertEquals(PelteDorActivity::class.java.name, details.component!!.className)
        assertEquals("tile-keys", details.getStringExtra("node_id"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun homeInfoCardsDismissTakesAFingersTapAndTheCardLeavesTheList() {
        val main = signedInWithTwoTiles("infocard@example.com")
        val list = shown(main, HomeFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_home_cards)
        val infoTitle = main.getString(R.string.how_to_find_your_things_title)
        fun infoCard() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == infoTitle }

        // Shown while the user has Tiles and has not dismissed it.
        val card = waitFor { infoCard() }
        fingerTap(card.findViewById(R.id.btn_dismiss))

        // The dismissal is stored and the cards are rebuilt without it; the Tiles stay listed.
        waitFor { true.takeIf { infoCard() == null } }
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        assertTrue(graph.infoFindCardPresenterProvider.get().dismissPersistor.findCardDismissed)
        assertEquals(setOf("Keys", "Bag"), (0 until list.childCount).mapNotNull { titleOf(list.getChildAt(it)) }.toSet())
    }

    @Test
    @Config(qualifiers = "h1200dp") // a 320 x 1200 window, where the details' sheet peeks down to Mark as lost
    fun aTileMarkedLostInItsDetailsShowsItsLostCardWhoseTapOpensItsDetails() {
        server.addTile("lost@example.com", "tile-keys", "Keys")
        server.addTile("lost@example.com", "tile-bag", "Bag")
        logIn("lost@example.com", PASSWORD)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        val list = shown(main, HomeFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_home_cards)
        fingerTap(waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { titleOf(it) == "Keys" } })

        // Its details, over the home list: the sheet's Mark as lost, once the sheet has risen to show it; then back.
        home.pause().stop()
        val detailsScreen = Robolectric.buildActivity(PelteDorActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val sheet = detailsScreen.get().supportFragmentManager.findFragmentByTag(DetailsOptionsFragment.TAG) as DetailsOptionsFragment
        val markAsLost = sheet.binding.bottSheetItemOOR.btnMarkedAsLost
        waitFor { markAsLost.takeIf { it.isShown && IntArray(2).also(it::getLocationInWindow)[1] + it.height in 1..it.rootView.height } }
        assertEquals(main.getString(R.string.mark_as_lost), markAsLost.text.toString())
        fingerTap(markAsLost)
        waitFor { true.takeIf { server.isLost("lost@example.com", "tile-keys") } }
        detailsScreen.pause().stop().destroy()
        home.restart().resume()

        // The lost card (its root is the card) with the Tile's name and its most recent location.
        val card = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.id == R.id.card } }
        val name = card.findViewById<TextView>(R.id.title)
        val lastLocation = card.findViewById<TextView>(R.id.last_location_text)
        assertEquals("Keys", name.text.toString())
        assertEquals(main.getString(R.string.most_recent_location, "Keys"), lastLocation.text.toString())
        assertTrue(name.isShown && name.width > 0 && lastLocation.isShown && lastLocation.width > 0)
        // In it and in Bag's card beside it, the name and the location lines stand apart on the screen.
        assertApart(name, card.findViewById(R.id.txt_address), lastLocation)
        val bag = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { titleOf(it) == "Bag" } }
        assertApart(bag.findViewById(R.id.txt_title), bag.findViewById(R.id.txt_address))

        fingerTap(card)
        val details = shadowOf(main).nextStartedActivity
        assertEquals(PelteDorActivity::class.java.name, details.component!!.className)
        assertEquals("tile-keys", details.getStringExtra("node_id"))
    }

    @Test
    fun mapTabMarksTheTilesWithAStoredLocation() {
        val main = signedInWithTwoTiles("map@example.com")
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        waitFor { graph.nodeCache.get().getTileById("tile-keys") }
        val fix = Location("fused").apply {
            latitude = 37.7749
            longitude = -122.4194
            accuracy = 20f
            time = System.currentTimeMillis()
        }
        graph.objectBoxTileLocationDbProvider.get().addLocalTileLocations(listOf("tile-keys"), fix, "client-1")

        main.findViewById<View>(R.id.tab_map).performClick()
        val map = shown(main, TilesMapFragment::class.java)
        // The Maps SDK hands the fragment its map once Play services has made it; here the map is a
        // recording stand-in, handed over through the fragment's own ready handler.
        val markers = CopyOnWriteArrayList<MarkerOptions>()
        MapReadyHandler(map, 1).onMapReady(recordingGoogleMap(markers))

        waitFor { markers.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Keys"), markers.map { it.title })
        assertEquals(37.7749, markers[0].position.latitude, 1e-4)
    }

    @Test
    fun aMapTabLeftForTheHomeTabIsLetGo() {
        val main = signedInWithTwoTiles("mapleft@example.com")
        main.findViewById<View>(R.id.tab_map).performClick()
        val map = WeakReference(shown(main, TilesMapFragment::class.java))
        main.findViewById<View>(R.id.tab_home).performClick()
        shown(main, HomeFragment::class.java)

        // Its live tile updates end with its view, so nothing holds the map screen any longer.
        waitFor { true.takeIf { System.gc(); map.get() == null } }
    }

    @Test
    fun notificationsTabListsTheUsersNotifications() {
        server.addNotification("notes@example.com", "note-1", "Your Tile was found")
        val main = signedInWithTwoTiles("notes@example.com")

        main.findViewById<View>(R.id.tab_notifications).performClick()
        val fragment = shown(main, NotificationCenterFragment::class.java)
        val rows = waitFor { rows(fragment.notificationListView).takeIf { it.isNotEmpty() } }

        assertEquals(listOf("Your Tile was found"), rows.map { it.findViewById<TextView>(R.id.txt_notification_title).text.toString() })
        assertEquals(View.GONE, fragment.emptyView.visibility)
    }

    @Test
    fun notificationsTabWithNoneShowsTheEmptyState() {
        val main = signedInWithTwoTiles("none@example.com")

        main.findViewById<View>(R.id.tab_notifications).performClick()
        val fragment = shown(main, NotificationCenterFragment::class.java)

        waitFor { fragment.emptyView.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, fragment.notificationListView.visibility)
    }

    @Test
    fun tabsSwitchAndTheButtonsOpenSettingsAndTheActivation() {
        val main = signedInWithTwoTiles("tabs@example.com")
        shown(main, HomeFragment::class.java)
        main.findViewById<View>(R.id.tab_map).performClick()
        shown(main, TilesMapFragment::class.java)
        main.findViewById<View>(R.id.tab_home).performClick()
        shown(main, HomeFragment::class.java)

        main.findViewById<View>(R.id.view_settings).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        idle()
        enableButterKnifeClicks()
        main.findViewById<View>(R.id.view_add_tile).performClick()
        assertEquals(NuxBrandSelectActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aTapOnTheLocationBannerStartsTheLocationPermissionStepsAndTheBannerLeavesOnceItIsAllowed() {
        // Location on, its permission not allowed.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        server.addTile("banner@example.com", "tile-keys", "Keys")
        server.addTile("banner@example.com", "tile-bag", "Bag")
        logIn("banner@example.com", PASSWORD)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        val banners = main.supportFragmentManager.findFragmentByTag("HOME_BANNER_FRAGMENT_TAG") as HomeBannerControllerFragment
        val banner = waitFor { banners.childFragmentManager.findFragmentById(R.id.banner_container) as? LocationPermissionBannerFragment }
        assertEquals(main.getString(R.string.obj_details_banner_location_permission_title), banner.binding.bannerTitle.text.toString())

        fingerTap(banner.binding.bannerBody)
        val steps = shadowOf(main).nextStartedActivity
        assertEquals(NuxPermissionsActivity::class.java.name, steps.component!!.className)
        // The location step, as the screen type that NuxPermissionsActivity reads it.
        assertTrue(steps.getSerializableExtra("start_screen") is NuxPermissionsNavigator.Screen.NuxLocationPermission)
        assertEquals("banner", steps.getStringExtra("EXTRA_FLOW"))
        // The tap dismisses nothing: the banner stays while location is not allowed.
        assertSame(banner, banners.childFragmentManager.findFragmentById(R.id.banner_container))

        // The steps allow it, and back on the home screen the banner, which can no longer show, leaves.
        home.pause().stop()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        home.restart().resume()
        waitFor { true.takeIf { banners.childFragmentManager.findFragmentById(R.id.banner_container) == null } }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aTapOnTheLocationBannersCloseTakesTheBannerAwayAndStartsNothing() {
        // Location on, its permission not allowed.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val main = signedInWithTwoTiles("bannerclose@example.com")
        val banners = main.supportFragmentManager.findFragmentByTag("HOME_BANNER_FRAGMENT_TAG") as HomeBannerControllerFragment
        val banner = waitFor { banners.childFragmentManager.findFragmentById(R.id.banner_container) as? LocationPermissionBannerFragment }

        fingerTap(banner.binding.btnCloseCircle)
        assertNull(banners.childFragmentManager.findFragmentById(R.id.banner_container))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun assistantSearchOpensTheDetailsOfTheTileWhoseNameMatches() {
        signedInWithTwoTiles("search@example.com")
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        // The screen searches the visible tiles, which the node cache takes from a stream of their own.
        waitFor { graph.nodeCache.get().getTileById("tile-keys")?.let { graph.nodeCache.get().getVisibleTiles().firstOrNull { it.id == "tile-keys" } } }

        // As the assistant asks: its search action with the spoken words, trimmed and lowercased by
        // the screen and matched against the Tiles' names ("keys" contains "key").
        val main = startResolved(Intent("com.google.android.gms.actions.SEARCH_ACTION").putExtra("query", " KEY "))

        val details = shadowOf(main).nextStartedActivity
        assertEquals(PelteDorActivity::class.java.name, details.component!!.className)
        assertEquals("tile-keys", details.getStringExtra("node_id"))
    }

    @Test
    fun communityFindLinkShowsTheCommunityFindDialog() {
        logIn("finder@example.com", PASSWORD)

        val main = startResolved(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.trackertwo.example/community-find"))
            .addCategory(Intent.CATEGORY_BROWSABLE))

        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as MaterialDialog
        assertEquals(main.getString(R.string.community_find_dialog_title),
            dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title)!!.text.toString())
    }

    @Test
    fun outsidePowerSaverTheMainScreenDoesNotOpenTheNotificationSettings() {
        logIn("quiet@example.com", PASSWORD)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).checkActivities(false)
        // The user has turned the app's notifications off; power saver is off.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        openMainScreen()
        idle()
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS })
    }

    @Test
    fun openedSignedOutItSendsToTheIntroAndLeavesWithoutACrash() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(NuxIntroActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
        assertTrue(controller.get().isFinishing)
    }

    companion object {
        private const val PASSWORD = "Secret-Pass1"

        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        private val server get() = api.server
    }
}
