/*
 * Opens InAppHelpActivity through SupportLauncher.openDeviceHelp from a host activity and checks
 * the help fragment's web view. The launcher is built by hand from graph parts, with a
 * CannotConnectTipFeatureManager made from the feature flag manager and its data store. One test
 * checks the first URL loaded. The other calls the web view client directly: an article link loads
 * in place and starts nothing. A support request link starts an ACTION_VIEW intent whose URL has
 * gained the device name and type fields, while the web view and screen stay as they were.
 */
package com.garnoto.tile.support

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.featureflags.CannotConnectTipFeatureManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The device help: the details screen's help action opens the in-app help screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class InAppHelpActivityTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    /** Opens the help of a gen-2 device named "Keys" the way PelteDorActivity.openHelp does. */
    private fun openDeviceHelp(): InAppHelpActivity {
        val launcher = SupportLauncher(
            graph.japanUxFeatureManager.get(), graph.localizationUtils.get(),
            CannotConnectTipFeatureManager(graph.featureFlagManagerProvider.get(), graph.defaultFeatureFlagDataStoreProvider.get())
        )
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The name "Keys" passed here is what the request link test expects, URL-encoded, in the
        // rewritten URL.
        launcher.openDeviceHelp(host, false, "Keys", "Help")
        val started = shadowOf(host).nextStartedActivity!!
        // Fails early if the launcher started any other activity.
        assertEquals(InAppHelpActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(InAppHelpActivity::class.java, started).setup().get()
    }

    @Test
    fun deviceHelpShowsTheAppHelpArticle() {
        val screen = openDeviceHelp()
        // The fragment is tagged with its own class name.
        val fragment = screen.supportFragmentManager.findFragmentByTag(InAppHelpFragment::class.java.name) as InAppHelpFragment

        assertEquals(
            graph.localizationUtils.get().buildHelpCenterUrl("categories/201851757-Need-Help-?app=1"),
            shadowOf(fragment.webView).lastLoadedUrl
        )
    }

    @Test
    fun aSupportRequestLinkLeavesTheAppWithTheDeviceWhileOtherLinksStay() {
        val screen = openDeviceHelp()
        val fragment = screen.supportFragmentManager.findFragmentByTag(InAppHelpFragment::class.java.name) as InAppHelpFragment
        val webView: WebView = fragment.webView
        // The client the fragment gave its web view.
        val client = shadowOf(webView).webViewClient

        val article = "https://help.example/hc/en-us/articles/1"
        // A true result means the client handled the link itself: it loaded the article into the
        // same web view and started no activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, article))
        assertEquals(article, shadowOf(webView).lastLoadedUrl)
        assertNull(shadowOf(screen).nextStartedActivity)

        // The return value is left unchecked here; only the intent it starts is checked.
        client.shouldOverrideUrlLoading(webView, "https://support.helpdesk.example/hc/en-us/requests/new?request[ticket_form_id]=51997")
        val request = shadowOf(screen).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, request.action)
        val url = request.data.toString()
        assertTrue(url.contains("alreadymodifiedsentinel=1"))
        // The name must appear as Uri.encode produces it.
        assertTrue(url.contains("request[custom_fields][25032467]=" + Uri.encode("Keys", "UTF-8")))
        assertTrue(url.contains("request[custom_fields][27401397]=tiletype_gen2"))
        // The rewritten link is opened outside; the web view keeps the article.
        assertEquals(article, shadowOf(webView).lastLoadedUrl)
        assertFalse(screen.isFinishing)
    }
}
