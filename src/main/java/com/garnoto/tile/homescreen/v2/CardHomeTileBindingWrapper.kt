/*
 * Adapts the generated CardHomeTileBinding to HomeCardBindingWrapper, so BaseNodeViewHolder can
 * bind this card layout through the shared interface. Each property exposes one view from the
 * binding, with the title taken from txtTitle.
 */
package com.garnoto.tile.homescreen.v2

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.garnoto.tile.databinding.CardHomeTileBinding
import com.garnoto.tile.views.AutoFitFontTextView
import com.garnoto.tile.views.TileThumbnailView

class CardHomeTileBindingWrapper(
    binding: CardHomeTileBinding
) : HomeCardBindingWrapper {
    /**
     * The card itself, which bind also makes clickable.
     */
    override val root: CardView = binding.root
    override val title: AutoFitFontTextView = binding.txtTitle
    override val tileIcon: TileThumbnailView = binding.tileIcon
    override val address: AutoFitFontTextView = binding.txtAddress
    override val progressBar: ProgressBar = binding.progressBar
    override val findButton: AutoFitFontTextView = binding.btnFind
    override val statusText: AutoFitFontTextView = binding.txtStatus
    override val panicIcon: ImageView = binding.iconPanic
    override val maximizeImage: AppCompatImageView = binding.imgMaximize
}
