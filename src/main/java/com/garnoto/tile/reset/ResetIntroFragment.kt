/*
 * Reset intro screen for the tile named by ARG_TILE_UUID. It gives the presenter the tile id, then
 * forwards reset and transfer taps. The presenter drives progress visibility and the failure
 * dialogs through the ResetIntroView methods. Dialogs go through post as an ActionRunnable, and
 * showEventDialog builds them only while the fragment is still added.
 */
package com.garnoto.tile.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.garnoto.tile.R
import com.garnoto.tile.nux.postactivation.ActionRunnable
import com.garnoto.tile.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * First screen of a device reset: explains the reset and starts it for the tile in ARG_TILE_UUID.
 */
@AndroidEntryPoint
class ResetIntroFragment : Hilt_ResetIntroFragment(), ResetIntroView {

    @Inject
    lateinit var presenter: ResetIntroPresenter

    /**
     * Null before the view exists and after onDestroyView.
     */
    private var progressView: View? = null

    /** The dialogs this screen shows. */
    enum class EventDialog(val titleRes: Int, val messageRes: Int) {
        RESET_FAILED(R.string.reset_failed_title, R.string.reset_failed_message),
        NOT_CONNECTED(R.string.reset_not_connected_title, R.string.reset_not_connected_message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_reset_intro, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = view.findViewById(R.id.progress_bar)
        // Throws IllegalArgumentException when the argument is absent, so the screen can't start
        // without a tile.
        val tileId = requireNotNull(arguments?.getString("ARG_TILE_UUID"))
        // Done before the buttons get listeners, because onResetClicked and onTransferClicked read
        // the presenter's tileId.
        presenter.onViewCreated(this, tileId)
        view.findViewById<Button>(R.id.btn_reset).setOnClickListener { presenter.onResetClicked() }
        view.findViewById<Button>(R.id.btn_transfer).setOnClickListener { presenter.onTransferClicked() }
    }

    override fun onDestroyView() {
        // The presenter cancels its pending connection check, releases focus on the tile and
        // unbinds before progressView is dropped.
        presenter.onDestroyView()
        progressView = null
        super.onDestroyView()
    }

    override fun showProgress() {
        ViewUtils.setVisible(true, progressView)
    }

    override fun hideProgress() {
        ViewUtils.setVisible(false, progressView)
    }

    override fun showResetFailed() {
        // Both failure dialogs take the same route and differ only in the EventDialog passed.
        post(ActionRunnable(9, this, EventDialog.RESET_FAILED))
    }

    override fun showDeviceNotConnected() {
        post(ActionRunnable(9, this, EventDialog.NOT_CONNECTED))
    }

    companion object {
        const val TAG = "ResetIntroFragment"

        /** Shows [eventDialog] while the fragment is added; dropped otherwise. */
        @JvmStatic
        fun showEventDialog(fragment: ResetIntroFragment, eventDialog: EventDialog) {
            // fragment.context goes through the Hilt getContext, so it can be null once detached.
            val context = fragment.context ?: return
            if (!fragment.isAdded) return
            // The OK button has no listener, so it only dismisses the dialog.
            AlertDialog.Builder(context)
                .setTitle(eventDialog.titleRes)
                .setMessage(eventDialog.messageRes)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }
}
