/*
 * The nine views that BaseNodeViewHolder binds, common to both home-card layouts. A new layout
 * needs only a wrapper that exposes these.
 */
package com.garnoto.tile.homescreen.v2

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.garnoto.tile.views.AutoFitFontTextView
import com.garnoto.tile.views.TileThumbnailView

interface HomeCardBindingWrapper {
    val root: CardView
    val title: AutoFitFontTextView
    val tileIcon: TileThumbnailView
    val address: AutoFitFontTextView
    val progressBar: ProgressBar
    val findButton: AutoFitFontTextView
    val statusText: AutoFitFontTextView
    val panicIcon: ImageView
    val maximizeImage: AppCompatImageView
}
