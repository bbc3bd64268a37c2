/*
 * Shows one smart home provider as views built in code inside a ScrollView, and rebuilds them each
 * time the presenter delivers a SmartHome. onAttach takes the host as InteractionListener and
 * onCreateView makes the container. onViewCreated then attaches the presenter with the provider id
 * from the arguments and logs the visit, and onDestroyView detaches it. Button taps go to
 * DetailLinkAccountClickListener, to the host listener, or open a URL directly.
 */
package com.garnoto.tile.smarthome.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.garnoto.tile.R
import com.garnoto.tile.smarthome.model.SmartHome
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.utils.android.openUrl
import javax.inject.Inject

/**
 * One smart home provider: its banner, the account link state with the link (or relink) button,
 * the open-app button once linked, the usage instructions and the disclosure.
 * Its argument "smart_home_id" names the provider (SmartHomeActivity puts it).
 */
class SmartHomeDetailFragment : Hilt_SmartHomeDetailFragment(), SmartHomeDetailPresenter.View {

    @Inject
    lateinit var presenter: SmartHomeDetailPresenter

    internal lateinit var interactionListener: InteractionListener

    /**
     * Falls back to an empty id when the argument is absent, and the presenter then shows only a
     * provider whose map key is empty.
     */
    val smartHomeId: String
        get() = requireArguments().getString("smart_home_id") ?: ""

    private var content: LinearLayout? = null

    /**
     * The cast throws ClassCastException at attach time when the host does not implement
     * InteractionListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement InteractionListener.
        interactionListener = context as InteractionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Kept so that showSmartHome can fill it; the ScrollView wrapped around it is what the
        // fragment returns.
        content = layout
        return ScrollView(inflater.context).apply { addView(layout) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only after onCreateView has set content, so the first emission finds a layout
        // to fill.
        presenter.attachView(this, smartHomeId)
        Dcs.createEvent("DID_REACH_SMART_HOME_SCREEN").run {
            put("smart_home", smartHomeId)
            send()
        }
    }

    override fun onDestroyView() {
        // Detached before content is cleared, so no further SmartHome reaches the view;
        // showSmartHome also returns early while content is null.
        presenter.detachView()
        content = null
        super.onDestroyView()
    }

    override fun showSmartHome(smartHome: SmartHome) {
        val layout = content ?: return
        val context = layout.context
        val linkSupport = smartHome.accountLinkSupport
        // The presenter emits again on each link state change, so old rows are cleared first to
        // avoid duplicates.
        layout.removeAllViews()

        layout.addView(ImageView(context).apply { setImageResource(smartHome.banner.drawableRes) })
        layout.addView(TextView(context).apply { text = smartHome.deviceName })
        if (!linkSupport.linked && !linkSupport.accountNotLinkedSubtitle.isNullOrEmpty()) {
            layout.addView(TextView(context).apply { text = linkSupport.accountNotLinkedSubtitle })
        }
        // Both the button text and the action type handed to its listener follow linked: a linked
        // account gets the relink text and RELINK_ACCOUNT.
        if (linkSupport.supported) {
            layout.addView(Button(context).apply {
                setText(if (linkSupport.linked) R.string.relink_account else R.string.link_account)
                setOnClickListener(
                    DetailLinkAccountClickListener(
                        this@SmartHomeDetailFragment,
                        smartHome,
                        if (linkSupport.linked) RELINK_ACCOUNT else DetailLinkAccountClickListener.LINK_ACCOUNT
                    )
                )
            })
        }
        // This button only hands GoToSmartHomeApp to the host; manageAccountUrl is checked for
        // null here but is never opened.
        if (linkSupport.linked && linkSupport.manageAccountUrl != null) {
            layout.addView(Button(context).apply {
                setText(R.string.manage_account)
                setOnClickListener {
                    interactionListener.onInteraction(SmartHomeHubListenerType.GoToSmartHomeApp(smartHome))
                }
            })
        }
        // For each instruction, adds its view, then one TextView per subtitle, then a learn more
        // button when the instruction has a URL.
        smartHome.usageInstructions.forEach { instruction ->
            layout.addView(UsageInstructionView(context, instruction, null))
            instruction.subtitles.forEach { subtitle ->
                layout.addView(TextView(context).apply { text = subtitle })
            }
            instruction.buttonUrl?.let { url ->
                layout.addView(Button(context).apply {
                    setText(R.string.learn_more)
                    setOnClickListener { context.openUrl(url) }
                })
            }
        }
        smartHome.disclosure?.let { disclosure ->
            layout.addView(TextView(context).apply { text = disclosure.disclosure })
        }
    }

    companion object {
        val TAG: String = SmartHomeDetailFragment::class.java.name

        /** Any action type other than LINK_ACCOUNT is logged as a relink. */
        private const val RELINK_ACCOUNT = 1
    }
}
