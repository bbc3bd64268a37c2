/*
 * Shows a screen saying smart alerts are already on for one tile, logs an analytics event when it
 * is reached and when any of its three buttons is tapped, and passes the user's choice to the
 * host. newInstance stores the tile id under "tile_id", and onViewCreated reads it back before
 * anything else runs. The host activity must implement InteractionListener, because onAttach casts
 * the context to it. Customize goes to onCustomizeAlerts with the tile id. The "ok" button and the
 * close button both go to onNuxDismissed and differ only in the logged action value.
 */
package com.garnoto.tile.nux.postactivation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garnoto.tile.R
import com.garnoto.tile.fragments.BaseFragment
import com.garnoto.tile.views.AutoFitFontTextView
import com.pelsaza.android.analytics.dcs.Dcs

class NuxSmartAlertsOnByDefaultFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated before setupViews adds the click listeners, so every handler that
     * reads it runs after it is set.
     */
    private lateinit var tileId: String
    /**
     * Set from the host context in onAttach; handlers call it with ?. so a null listener only
     * skips the callback.
     */
    var interactionListener: InteractionListener? = null

    interface InteractionListener {
        fun onCustomizeAlerts(tileId: String)
        fun onNuxDismissed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement InteractionListener.
        interactionListener = context as InteractionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.turn_key_nux_smart_alerts_default_on_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "tile_id" argument throws here, so the fragment must be built through
        // newInstance or given that argument.
        tileId = arguments?.getString("tile_id") ?: throw IllegalArgumentException("Required value was null.")
        setupViews()
        val event = Dcs.createEvent("DID_REACH_SMART_ALERTS_ARE_ON_ACTIVATION_SCREEN", "UserAction", "B")
        event.put("tile_id", tileId)
        event.send()
    }

    private fun setupViews() {
        requireView().findViewById<AutoFitFontTextView>(R.id.title).setText(R.string.smart_alerts_are_on)
        requireView().findViewById<AutoFitFontTextView>(R.id.subtitle).setText(R.string.smart_alerts_default_on_info)
        // The shared layout has an image caption that this screen leaves out.
        requireView().findViewById<AutoFitFontTextView>(R.id.image_description).visibility = View.GONE
        requireView().findViewById<Button>(R.id.primary_button).setText(R.string.customize_alerts)
        requireView().findViewById<TextView>(R.id.secondary_button).setText(R.string.ok_got_it_underline)
        requireView().findViewById<ImageView>(R.id.image).setImageResource(R.drawable.ic_smart_alerts_default_on)

        // Overrides the image height from the layout with WRAP_CONTENT, so the view sizes itself
        // to the drawable.
        requireView().findViewById<ImageView>(R.id.image).apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            // The params are assigned back so the view takes the new height on its next layout
            // pass.
            this.layoutParams = params
        }

        requireView().findViewById<Button>(R.id.primary_button).setOnClickListener { handleCustomizeClick() }
        requireView().findViewById<TextView>(R.id.secondary_button).setOnClickListener { handleOkClick() }
        requireView().findViewById<ImageView>(R.id.close_button).setOnClickListener { onCloseClick() }
    }

    /**
     * Logs the "customize_alerts" action before handing the tile id to the host.
     */
    private fun handleCustomizeClick() {
        val event = Dcs.createEvent("DID_TAKE_ACTION_SMART_ALERTS_ARE_ON_ACTIVATION_SCREEN", "UserAction", "B")
        event.put("tile_id", tileId)
        event.put("action", "customize_alerts")
        event.send()
        interactionListener?.onCustomizeAlerts(tileId)
    }

    /**
     * Same event as the other handlers, with the action "ok_got_it".
     */
    private fun handleOkClick() {
        val event = Dcs.createEvent("DID_TAKE_ACTION_SMART_ALERTS_ARE_ON_ACTIVATION_SCREEN", "UserAction", "B")
        event.put("tile_id", tileId)
        event.put("action", "ok_got_it")
        event.send()
        interactionListener?.onNuxDismissed()
    }

    /**
     * Logs "close" and then dismisses through the same callback as the "ok" button.
     */
    private fun onCloseClick() {
        val event = Dcs.createEvent("DID_TAKE_ACTION_SMART_ALERTS_ARE_ON_ACTIVATION_SCREEN", "UserAction", "B")
        event.put("tile_id", tileId)
        event.put("action", "close")
        event.send()
        interactionListener?.onNuxDismissed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val className: String = NuxSmartAlertsOnByDefaultFragment::class.java.name
        /**
         * Puts the tile id in the arguments under the same "tile_id" key that onViewCreated reads.
         */
        fun newInstance(tileId: String): NuxSmartAlertsOnByDefaultFragment {
            val nuxSmartAlertsOnByDefaultFragment = NuxSmartAlertsOnByDefaultFragment()
            val bundle = Bundle()
            bundle.putString("tile_id", tileId)
            nuxSmartAlertsOnByDefaultFragment.arguments = bundle
            return nuxSmartAlertsOnByDefaultFragment
        }
    }
}
