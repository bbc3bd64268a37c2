/*
 * Renders an activation instruction's HTML as clickable text in a TextView. A click sends the
 * optional analytics event first, then opens the instruction's link.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.content.Context
import android.widget.TextView
import com.garnoto.tile.utils.HtmlClickableUtil
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.data.table.ActivationInstruction
import com.pelsaza.utils.android.openUrl
import com.pelsaza.utils.android.setClickableHtml

fun makeTextClickable(
    context: Context,
    textView: TextView,
    htmlClickableUtil: HtmlClickableUtil,
    instruction: ActivationInstruction,
    dcsEvent: DcsEvent?,
) = textView.setClickableHtml(instruction.instruction) {
    // A null event skips sending but still opens the link.
    dcsEvent?.send()
    context.openUrl(instruction.link)
}
