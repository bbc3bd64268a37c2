/*
 * Base card that inflates the shared card content binding into itself and exposes helpers to fill
 * the title and description. Each helper hides its text view with GONE when the value is null or
 * empty, so the view takes no space. Subclasses reach other child views through binding or
 * txtBadge.
 */
package com.garnoto.tile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.garnoto.tile.databinding.CardContentBinding

abstract class NotificationContentCard(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) :
    CardView(context, attributeSet, defStyleAttr) {

    val binding =
        CardContentBinding.inflate(LayoutInflater.from(context), this)

    val txtBadge: TextView
        get() = binding.txtBadge

    fun setupDescription(description: String?) {
        with(binding) {
            // Visibility is set before the text, so passing "" hides the description and also
            // clears it.
            txtDescription.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
            txtDescription.text = description
        }
    }

    fun setupTitle(title: String?) {
        with(binding) {
            txtTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            txtTitle.text = title
        }
    }
}
