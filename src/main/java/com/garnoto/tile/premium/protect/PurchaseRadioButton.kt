/*
 * Builds one selectable purchase row by inflating its layout into itself. It has setters for the
 * price, an optional highlight message and an old price that goes through strikeWithTextColor. It
 * also exposes the inner radio button's click, checked state and visibility, and
 * PurchaseRadioGroup drives its rows through these members.
 */
package com.garnoto.tile.premium.protect

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LayoutPurchaseRadioButtonBinding
import com.pelsaza.utils.android.strikeWithTextColor

class PurchaseRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so its root becomes
     * this LinearLayout's child and the binding is made from that root.
     */
    val binding = LayoutPurchaseRadioButtonBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_purchase_radio_button, this, false).apply {
            addView(this)
        }
    )

    fun setPrice(price: String) {
        binding.txtPrice.text = price
    }

    fun setHighlightMessage(message: String) {
        binding.run {
            txtHighlightMessage.visibility = View.VISIBLE
            txtHighlightMessage.text = message
        }
    }

    fun setOldPrice(price: String) {
        binding.run {
            txtOldPrice.visibility = View.VISIBLE
            txtOldPrice.text = price
            // The text view first gets the bare price. The premium_protect_price string built
            // around that price is then passed to strikeWithTextColor together with the bare
            // price.
            val priceText = context.getString(R.string.premium_protect_price, price)
            val spannableString = SpannableString(priceText)
            txtOldPrice.strikeWithTextColor(spannableString, price, true, false, false, isBold = false)
        }
    }

    var buttonVisible: Boolean
        get() = binding.radioButton.isEnabled
        set(value) {
            // GONE hides the whole row and frees its space.
            visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    var radioButtonVisible: Boolean
        get() = binding.radioButton.isVisible
        set(value) {
            // INVISIBLE hides only the radio button and keeps its space, so the rest of the row
            // stays in place.
            binding.radioButton.visibility = if (value) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

    /**
     * The listener goes to the inner radio button, so only taps on that button reach it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.radioButton.setOnClickListener(l)
    }

    fun setChecked(checked: Boolean) {
        binding.radioButton.isChecked = checked
    }
}
