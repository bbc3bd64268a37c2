/*
 * Builds a layout that shows an instruction string as text with a link. Tapping the link logs a
 * "faq" analytics event tagged with the smart home id, then opens the usage instruction's button
 * URL.
 */
package com.garnoto.tile.smarthome.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.garnoto.tile.R
import com.garnoto.tile.smarthome.model.SmartHomeUsageInstruction
import com.garnoto.tile.views.AutoFitFontTextView
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.utils.android.openUrl
import com.pelsaza.utils.android.setTextWithLink

/**
 * A view that displays the instruction in [instruction] in plain contextual text, and the provider
 * faq url as a link.
 */
private class InstructionView(
  context: Context,
  smartHomeId: String,
  instruction: String,
  usageInstruction: SmartHomeUsageInstruction
) : ConstraintLayout(context) {

  init {
    // Passing this as the root attaches the inflated layout to this ConstraintLayout, so the
    // returned view is this layout itself.
    val view = LayoutInflater.from(context).inflate(R.layout.item_instruction, this)
    // The subtitle view must exist in the layout; if it is missing, construction fails at once
    // with the resource name in the message.
    val subtitle = ViewBindings.findChildViewById<AutoFitFontTextView>(view, R.id.subtitle)
      ?: throw NullPointerException(
        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.subtitle))
      )
    subtitle.let {
      it.setTextWithLink(instruction) {
        // The event is sent before the URL opens, so the tap is logged even if leaving the screen
        // interrupts later work.
        Dcs.createEvent(
          eventName = "DID_TAKE_ACTION_SMART_HOME_SCREEN"
        ).also { event ->
          event.bundle.put("smart_home", smartHomeId)
          event.bundle.put("action", "faq")
          event.send()
        }
        context.openUrl(usageInstruction.buttonUrl)
      }
    }
  }
}
