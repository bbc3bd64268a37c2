package com.garnoto.tile.contacttheowner

import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import com.pelsaza.tile_settings.fragments.contact.UniversalContactFragment
import com.pelsaza.tile_settings.viewmodels.contact.UniversalContactScreenViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Notify-when-found on, for a signed-in owner's tag whose owner can be contacted: the flow's done
 * leads to the contact form (UniversalContactFragment), whose save keeps the owner's contact on
 * the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class UniversalContactFormTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    /** The node under the compose screen in [view] tagged with [id]'s name, or one below it, that has [action]. */
    private fun node(view: View, id: Int, action: SemanticsPropertyKey<*>): SemanticsNode? {
        val root = generateSequence(listOf(view)) { views -> views.flatMap { v -> (0 until ((v as? ViewGroup)?.childCount ?: 0)).map { (v as ViewGroup).getChildAt(it) } }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().firstOrNull() ?: return null
        fun below(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { below(it) }
        val tag = view.resources.getResourceEntryName(id)
        return below(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            ?.let { tagged -> below(tagged).firstOrNull { action in it.config } }
    }

    @Test
    fun notifyWhenFoundOnLeadsToTheContactFormWhoseSaveKeepsThePhoneNumber() {
        val email = "tag-owner@example.com"
        logIn(email, "Secret-Pass1")
        val nodeCache = graph.nodeCache.get()
        nodeCache.saveUserTileToDb(ObjectBoxTile(id = "tag-1", name = "Wallet", nodeType = Node.NodeType.TAG, status = Node.Status.ACTIVATED))
        waitFor { nodeCache.findNodeById("tag-1") }

        // The flow as the details screen opens it once notify when found is on.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ContactTheOwnerActivity.start(host, ContactOwnerFlow.NWF_ON, CtoSource.DETAILS_FLOW, "tag-1")
        val screen = Robolectric.buildActivity(ContactTheOwnerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The phone is on a US network: the form's country, when the saved contact names none.
        shadowOf(screen.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("us")
        idle()
        val flow = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val page = flow.childFragmentManager.primaryNavigationFragment as ContactTheOwnerNwfOnFragment
        waitFor { page.binding.title.text.takeUnless { it.isNullOrEmpty() } }
        page.binding.doneButton.performClick()
        idle()

        val formPage = waitFor { flow.childFragmentManager.primaryNavigationFragment as? UniversalContactFragment }
        val form = formPage.requireView()
        // The form first loads the saved contact (the Tile's, else the owner's, which the server
        // answers), its spinner showing: a number typed before the load ends would be replaced.
        val model = ViewModelProvider(formPage)[UniversalContactScreenViewModel::class.java]
        waitFor { true.takeUnless { model.uiState.isKeyboardVisibleState.value } }
        waitFor { node(form, R.id.phone_text, SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("6502530000"))
        idle()
        node(form, R.id.btn_update, SemanticsActions.OnClick)!!.config[SemanticsActions.OnClick].action!!.invoke()

        // Saved, the flow goes on (this screen closes).
        waitFor { true.takeIf { screen.isFinishing } }
        val saved = JSONObject(api.server.ownerContactOf(email, "tag-1")!!)
        assertEquals("+1 650-253-0000", saved.getString("universal_contact_phone"))
        assertEquals("US", saved.getString("universal_contact_phone_region_code"))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
