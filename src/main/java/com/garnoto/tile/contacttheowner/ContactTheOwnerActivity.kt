/*
 * Hosts the contact-the-owner screen for one Tile. start packs the tile id, plus the flow and
 * source serialised with toJson2, into intent extras. onCreate reads the tile id back before
 * inflating the layout. As a UniversalContactDelegate the activity closes on both submit and
 * dismiss, and as a NodeIdProvider it exposes the tile id it was started with.
 */
package com.garnoto.tile.contacttheowner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.garnoto.tile.R
import com.garnoto.tile.activities.BaseActivity
import com.garnoto.tile.di.modules.NodeIdProvider
import com.pelsaza.tile_settings.delegates.UniversalContactDelegate
import com.pelsaza.utils.kotlin.toJson2

class ContactTheOwnerActivity : Hilt_ContactTheOwnerActivity(), NodeIdProvider, UniversalContactDelegate {
    private var tileId: String? = null

    override fun onContactSubmit(firstName: String, lastName: String) {
        finish()
    }

    fun getContactText(): String = ""

    override fun onContactDismiss() {
        finish()
    }

    override fun getNodeId(): String? = tileId

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so getNodeId already returns the id if anything asks during
        // base-class setup; it is null when the extra is absent.
        tileId = intent.getStringExtra("tile_id")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_the_owner)
    }

    companion object {
        const val defaultValue = 0

        /**
         * The tile id goes in under the plain key "tile_id", matching what onCreate reads; flow
         * and source use package-qualified keys.
         */
        fun start(context: Context, contactOwnerFlow: ContactOwnerFlow, source: CtoSource, tileId: String?) {
            val intent = Intent(context, ContactTheOwnerActivity::class.java)
            val bundle = bundleOf("tile_id" to tileId)
            bundle.putString("com.garnoto.tile.contacttheowner.flow", contactOwnerFlow.toJson2())
            bundle.putString("com.garnoto.tile.contacttheowner.source", source.toJson2())
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
