/*
 * Adapts CardHomeTileLostBinding to HomeCardBindingWrapper in the same way as
 * CardHomeTileBindingWrapper, so BaseNodeViewHolder drives this layout with unchanged code. The
 * only difference in mapping is that this layout's title view is named title rather than txtTitle.
 */
package com.garnoto.tile.homescreen.v2

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.garnoto.tile.databinding.CardHomeTileLostBinding
import com.garnoto.tile.views.AutoFitFontTextView
import com.garnoto.tile.views.TileThumbnailView

class CardHomeTileLostBindingWrapper(
    binding: CardHomeTileLostBinding
) : HomeCardBindingWrapper {
    override val root: CardView = binding.root
    override val title: AutoFitFontTextView = binding.title
    override val tileIcon: TileThumbnailView = binding.tileIcon
    override val address: AutoFitFontTextView = binding.txtAddress
    override val progressBar: ProgressBar = binding.progressBar
    override val findButton: AutoFitFontTextView = binding.btnFind
    override val statusText: AutoFitFontTextView = binding.txtStatus
    override val panicIcon: ImageView = binding.iconPanic
    override val maximizeImage: AppCompatImageView = binding.imgMaximize
}
