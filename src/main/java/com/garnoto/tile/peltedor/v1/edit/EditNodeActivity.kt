/*
 * Hosts EditNodeFragment for the node id in the NODE_ID extra and sends back presses, archetype
 * choices and activity results to it. onCreate finishes at once when the extra is missing, adds
 * the fragment only on a fresh start, and always sends the DID_REACH_EDIT_TILE_SCREEN event.
 * Several methods look the fragment up by EditNodeFragment.TAG and fall back to default behaviour
 * or do nothing when it is absent.
 */
package com.garnoto.tile.peltedor.v1.edit

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import android.text.TextUtils
import android.widget.FrameLayout
import bundles.BundleHelper
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ActivityActionbarFrameBinding
import com.garnoto.tile.disassociation.DisassociationErrorDialogFragment
import com.garnoto.tile.listeners.TileArchetypeListListener
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.table.Archetype
import dagger.hilt.android.AndroidEntryPoint
import app.peltedor.edit.EditNodeRunnable
import java.util.regex.Pattern

@AndroidEntryPoint
public open class EditNodeActivity : Hilt_EditNodeActivity(), TileArchetypeListListener {
    /**
     * Inflated on first use, which is setContentView in onCreate; NONE skips locking, so it must
     * only be touched from one thread.
     */
    private val binding: ActivityActionbarFrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityActionbarFrameBinding.inflate(layoutInflater)
    }

    /**
     * Kept from the starting intent so onNewIntent can tell whether a different node was
     * requested.
     */
    private var nodeId: String? = null

    public override fun getSmartActionBar(): DynamicActionBarView {
        return binding.actionBar
    }

    /**
     * A failed remove or reset reports its message here.
     */
    public fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Replaces whatever is in the frame with the error dialog fragment and adds the change to the
     * back stack, so Back undoes the replacement.
     */
    public fun showDisassociationError(archetype: String?) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.addToBackStack("com.garnoto.tile.peltedor.v1.edit.CustomTileSongFragment")
        val fragment = DisassociationErrorDialogFragment()
        val bundle = Bundle().apply { putString("archetype", archetype) }
        fragment.arguments = bundle
        transaction.replace(R.id.frame, fragment, "DisassociationErrorDialogFragment")
        transaction.commit()
    }

    public override fun getActionBarTitle(): String {
        return getString(R.string.details)
    }

    public override fun getToastFrame(): FrameLayout {
        return binding.frameToast.root
    }

    public override fun onArchetypeSelected(superArchetype: Archetype) {
        // Runs first; with EditNodeFragment visible this goes to its onActionBarLeftClick,
        // otherwise to default back handling.
        onBackPressed()
        val fragmentManager = supportFragmentManager
        val target = fragmentManager.findFragmentByTag(EditNodeFragment.TAG) as EditNodeFragment?
        if (target != null && (
                TextUtils.isEmpty(target.archetypeCode) ||
                    target.archetypeCode != superArchetype.code)) {
            val newDescription = target.getDefaultName(superArchetype.displayName)
            val currentArchetype = target.archetype
            // Matches a name that is still the default form of the old archetype, e.g. old name
            // "Keys" matches "Keys", "Keys 2" and "Keys12", but not "My keys"; quote keeps regex
            // characters in the name literal.
            val pattern = Pattern.compile(Pattern.quote("${currentArchetype?.displayName}") + "[ 0-9]*")
            val currentName = target.binding.editNodeName.text.toString()
            if (pattern.matcher(currentName).matches()) {
                target.binding.editNodeName.setText(newDescription)
            }
            target.binding.txtArchetypeName.text = superArchetype.displayName
            target.archetypeCode = superArchetype.code
            target.archetype = superArchetype
            // True only when the new code differs from the code stored on the node, so choosing
            // the original archetype again clears the flag.
            target.archetypeChanged = target.archetypeCode != target.node.archetypeCode
            // A custom image is left alone; only the default archetype icon is reloaded.
            if (!target.hasImage) {
                val requester = target.tileIconHelper.getNodeIcon(target.node, target.archetypeCode)
                    ?.setSize(R.dimen.node_edit_image_length, R.dimen.node_edit_image_length)
                requester?.centerCrop = true
                requester?.into(target.binding.imgNodeCurrentImage, null)
            }
            // Hands EditNodeRunnable code 0 to run 100 ms later on the name field's view.
            target.binding.editNodeName.postDelayed(EditNodeRunnable(target, 0), 100L)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code is ignored here; a match is passed up with the same
        // result code before the fragment closes the activity.
        if (requestCode == 1111 && resultCode == 456) {
            val fragmentManager = supportFragmentManager
            val target = fragmentManager.findFragmentByTag(EditNodeFragment.TAG) as EditNodeFragment?
            if (target != null) {
                setResult(456, data)
                target.closeActivity()
            }
        }
    }

    @Suppress("deprecation")
    public override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val target = fragmentManager.findFragmentByTag(EditNodeFragment.TAG) as EditNodeFragment?
        if (target != null && target.isVisible) {
            val actionBarView = binding.actionBar
            target.onActionBarLeftClick(actionBarView)
        } else {
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        nodeId = intent.getStringExtra("NODE_ID")
        if (nodeId != null) {
            // On restore the FragmentManager brings the fragment back itself, so adding it again
            // would stack a second copy.
            if (savedInstanceState == null) {
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                val screenName = intent.getStringExtra("com.pelsaza.dcs.extra.screen")
                val bundle = BundleHelper.stringBundle(
                    "NODE_ID", nodeId, "com.pelsaza.dcs.extra.screen", screenName)
                val fragment = EditNodeFragment()
                fragment.arguments = bundle
                transaction.add(R.id.frame, fragment, EditNodeFragment.TAG)
                transaction.commit()
            }
        } else {
            finish()
        }
        // Sent even when NODE_ID was missing and finish() was called, in which case tile_id is
        // null.
        val event = Dcs.createEvent("DID_REACH_EDIT_TILE_SCREEN", "UserAction", "B")
        event.put("tile_id", nodeId)
        val screenName = intent.getStringExtra("com.pelsaza.dcs.extra.screen")
        event.put("screen", screenName)
        event.send()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val nodeId = this.nodeId
        // A different node id opens a new EditNodeActivity; the same id, or a null stored id,
        // leaves this one unchanged, and this activity's own intent is not replaced.
        if (nodeId != null && nodeId != intent.getStringExtra("NODE_ID")) {
            val newIntent = Intent(baseContext, EditNodeActivity::class.java)
            newIntent.putExtra("NODE_ID", intent.getStringExtra("NODE_ID"))
            newIntent.putExtra("com.pelsaza.dcs.extra.screen", intent.getStringExtra("com.pelsaza.dcs.extra.screen"))
            startActivity(newIntent)
        }
    }
}
