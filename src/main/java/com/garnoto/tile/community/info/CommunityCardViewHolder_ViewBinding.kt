/*
 * Fills CommunityCardViewHolder's three view fields by id from the row view, and unbind nulls them
 * again. It keeps the holder in target until unbind. A second unbind throws, because target is
 * already null then.
 */
package com.garnoto.tile.community.info

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.garnoto.tile.R

class `CommunityCardAdapter$CommunityCardViewHolder_ViewBinding`(
    target: CommunityCardAdapter.CommunityCardViewHolder,
    view: View
) : Unbinder {

    var target: CommunityCardAdapter.CommunityCardViewHolder? = target

    init {
        target.run {

            // findRequiredView throws if the id is missing from the layout, and castView throws if
            // the view is not a TextView.
            communityText = Utils.castView(
                Utils.findRequiredView(view, R.id.community_card_text, "field 'communityText'"),
                R.id.community_card_text, "field 'communityText'", TextView::class.java
            )

            communityImage = Utils.castView(
                Utils.findRequiredView(view, R.id.community_card_image, "field 'communityImage'"),
                R.id.community_card_image, "field 'communityImage'", ImageView::class.java
            )

            // Stored as a plain View, so no cast is needed.
            communityContainer =
                Utils.findRequiredView(view, R.id.community_container, "field 'communityContainer'")
        }
    }

    override fun unbind() {
        // Clearing target first makes a repeated unbind fail here instead of nulling fields twice.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.run {
            communityText = null
            communityImage = null
            communityContainer = null
        }
    }
}
