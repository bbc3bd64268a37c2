/*
 * Builds a Material dialog whose body is an inflated layout: a message followed by one
 * icon-and-text row for each pair passed in. create inflates the body, sets the message, and
 * appends one row per pair in argument order. It then passes the title resource and the go-back
 * and skip string resources to the builder and wraps the result in a MaterialDialog. Each pair
 * holds an image resource first and a string resource second. With no pairs, the body shows only
 * the message.
 */
package com.pelsaza.core.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.R

class IconListDialog private constructor() {

  companion object {

    @SuppressLint("InflateParams")
    fun create(context: Context,
               @StringRes titleRes: Int,
               @StringRes messageRes: Int,
               goBackListener: View.OnClickListener,
               skipListener: View.OnClickListener,
               vararg imgAndTextPair: Pair<Int, Int>): MaterialDialog {
      // The layout is inflated with a null parent. The cast to ViewGroup is needed because rows
      // are added to it below, and it throws if the layout's root is not a ViewGroup.
      val bodyView = LayoutInflater.from(context).inflate(R.layout.dialog_icon_list_body, null) as ViewGroup
      val bodyTextTextView = bodyView.findViewById<TextView>(R.id.dialogIconListBodyText)
      bodyTextTextView.setText(messageRes)
      for (itemImgAndTextPair in imgAndTextPair) {
        val iconListItemImageRes = itemImgAndTextPair.first
        val iconListItemStringRes = itemImgAndTextPair.second
        val iconListItemView = LayoutInflater.from(context).inflate(R.layout.dialog_icon_list_item, null)
        val iconListDialogItemImg = iconListItemView.findViewById<ImageView>(R.id.dialogIconListItemImg)
        val iconListItemStringTextView = iconListItemView.findViewById<TextView>(R.id.dialogIconListItemText)
        iconListDialogItemImg.setImageResource(iconListItemImageRes)
        iconListItemStringTextView.setText(iconListItemStringRes)
        // Rows go after the existing children, so they appear below the message in the order the
        // pairs were given.
        bodyView.addView(iconListItemView)
      }
      val builder = MaterialDialog.Builder(context)
      builder.n(titleRes)
      builder.customView(bodyView, false)
      builder.E = true
      val buttonsBuilder = builder.i(R.string.go_back)
      buttonsBuilder.l(R.string.skip)
      // Button callbacks forward to the caller's click listeners
      buttonsBuilder.w = MaterialDialog.SingleButtonCallback { _, _ -> goBackListener.onClick(null) }
      // Both caller listeners receive null instead of a View, so their onClick must not use its
      // argument.
      buttonsBuilder.v = MaterialDialog.SingleButtonCallback { _, _ -> skipListener.onClick(null) }
      // Cancelling only dismisses the dialog and calls neither of the caller's listeners.
      buttonsBuilder.b2 = DialogInterface.OnCancelListener { it.dismiss() }
      return MaterialDialog(buttonsBuilder)
    }
  }
}
