package com.garnoto.tile.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.R

class IconListDialog {
    companion object {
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
            // Inflated with a null parent because the dialog body has no parent yet, which is why
            // InflateParams is suppressed.
            val iconListbody = LayoutInflater.from(context).inflate(R.layout.dialog_icon_list_body, null) as ViewGroup
            iconListbody.findViewById<TextView>(R.id.dialogIconListBodyText).setText(bodyText)
            // Each pair is an icon drawable id then a text string id; rows are appended in order,
            // and none when empty.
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
            val builder = MaterialDialog.Builder(context)
            builder.b_3 = context.getText(titleText)
            builder.e(iconListbody, false)
            var materialDialog = builder
            materialDialog.E = true
            materialDialog = materialDialog.h(positiveText)
            materialDialog = materialDialog.j(negativeText)
            // Null listeners are skipped, so the button then does only the dialog's own handling.
            materialDialog.w = MaterialDialog.SingleButtonCallback { dialog, _ -> positiveClickListener?.onClick(dialog.a) }
            materialDialog.v = MaterialDialog.SingleButtonCallback { dialog, _ -> negativeClickListener?.onClick(dialog.a) }
            // The dismiss listener runs on cancel only and receives a null view.
            materialDialog.K = DialogInterface.OnCancelListener { dismissListener?.onClick(null) }
            return MaterialDialog(materialDialog)
        }
    }
}
