/*
 * Vertical container that inflates the icon button layout into itself and exposes its image
 * button, caption and loading progress bar for callers to configure. It gives itself wrap-content
 * LinearLayout params, centered within its parent.
 */
package com.bratavia.berbixverify.views

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat

import com.bratavia.berbixverify.activities.BrataviaActivity
import com.garnoto.tile.R

internal class IconButtonView(context: BrataviaActivity) : LinearLayoutCompat(context) {

    init {
        View.inflate(context, R.layout.icon_button_view, this)

        layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        // The earlier gravity places this view within its parent; this one centers its own
        // children.
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
    }

    val iconButtonIcon: AppCompatImageButton = findViewById(R.id.icon_button_icon)
    val iconButtonText: TextView = findViewById(R.id.icon_button_text)
    val iconButtonLoadingProgressBar: ProgressBar = findViewById(R.id.loading_progress_bar)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
