/*
 * Holds a paragraph and its links. At bind time the view holder copies the text, marks each link's
 * string as a clickable span that calls that link's onClick, and turns on link movement so that
 * taps reach those spans.
 */
package com.garnoto.tile.premium.protect

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * A paragraph of legal text. Each link makes the first occurrence of its string in the text
 * clickable.
 */
data class LegalTextItem(
    val text: SpannableString,
    val links: List<Link> = emptyList(),
) : LegalItem() {
    override val type: Int
        get() = TYPE_TEXT

    class Link(@StringRes val textRes: Int, val onClick: () -> Unit)

    class ViewHolder(itemView: View) : LegalItemViewHolder(itemView) {
        override fun bind(item: LegalItem) {
            // Throws if the adapter hands a non-text item to this holder.
            item as LegalTextItem
            val textView = itemView as TextView
            // A copy, so spans set here do not pile up on the item's own text across rebinds.
            val spannable: Spannable = SpannableString(item.text)
            item.links.forEach { link ->
                val linkText = textView.context.getString(link.textRes)
                val start = spannable.indexOf(linkText)
                // A link string that is not found in the text is skipped without error; a
                // translation that words it differently leaves that link inert.
                if (start >= 0) {
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            link.onClick.invoke()
                        }
                    }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            textView.text = spannable
            if (item.links.isNotEmpty()) {
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
