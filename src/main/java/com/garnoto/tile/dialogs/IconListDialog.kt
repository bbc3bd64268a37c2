/*
 * Builds a MaterialDialog with a title, body text and a list of icon-and-label rows under it, plus
 * positive and negative buttons. The caller passes string and drawable resource ids. Each pair
 * adds one row, inflated from the item layout and appended to the body layout. Button taps and
 * cancellation are forwarded to optional View.OnClickListener callbacks, so a null listener leaves
 * that action with no extra effect.
 */
package com.garnoto.tile.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.garnoto.tile.R

class IconListDialog {
    companion object {
        /**
         * Both layouts are inflated without a parent, which triggers the lint check this
         * annotation silences.
         */
        @SuppressLint("InflateParams")
        fun build(
            context: Context,
            titleText: Int,
            bodyText: Int,
            positiveText: Int,
            positiveClickListener: View.OnClickListener?,
            negativeText: Int,
            negativeClickListener: View.OnClickListener?,
            dismissListener: View.OnClickListener?,
            vararg iconTexturePairs: Pair<Int, Int>
        ): MaterialDialog {
            val iconListbody = LayoutInflater.from(context).inflate(R.layout.dialog_icon_list_body, null) as ViewGroup
            iconListbody.findViewById<TextView>(R.id.dialogIconListBodyText).setText(bodyText)
            // In each pair, first is a drawable resource id and second is a string resource id.
            // With no pairs, the body shows only its text.
            iconTexturePairs.forEach { pair ->
                val iconId = pair.first
                val textureId = pair.second
                val container = LayoutInflater.from(context).inflate(R.layout.dialog_icon_list_item, null)
                val icon = container.findViewById<ImageView>(R.id.dialogIconListItemImg)
                val texture = container.findViewById<TextView>(R.id.dialogIconListItemText)
                icon.setImageResource(iconId)
                texture.setText(textureId)
                iconListbody.addView(container)
            }
            val dialog = MaterialDialog(context)
            dialog.title(titleText)
            // The body is not wrapped in a scroll container, so a long list of rows must fit on
            // screen.
            dialog.customView(view = iconListbody, scrollable = false)
            // Each button passes its own view to the listener.
            dialog.positiveButton(positiveText) { positiveClickListener?.onClick(it.view) }
            dialog.negativeButton(negativeText) { negativeClickListener?.onClick(it.view) }
            // Cancel has no view to pass, so the dismiss listener receives null.
            dialog.setOnCancelListener { dismissListener?.onClick(null) }
            return dialog
        }
    }
}
