/*
 * Screen shown while a custom ringtone is sent to a tile. It reads the tile and song arguments,
 * binds its views, optionally starts the update, and registers as the delegate's updates listener.
 * Progress, warning, error, ready and finish callbacks then drive the UI. Every dialog it opens is
 * kept in one slot that replaceDialog dismisses before swapping. canCancel gates the dialogs, back
 * navigation and the done screen, and a toast is shown when the screen is no longer usable.
 * onDestroyView marks the fragment destroyed, cancels dialogs and queued animators, then unbinds
 * the views.
 */
package com.garnoto.tile.fragments

import android.animation.Animator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.garnoto.tile.R
import com.garnoto.tile.findyourphone.ChangeTileRingtoneDoneFragment
import com.garnoto.tile.productcatalog.CustomizableSongManager
import com.garnoto.tile.responsibilities.DefaultAssetDelegate
import com.garnoto.tile.tileringtone.TileRingtoneActivity
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.toa.UpdatingTileSongDelegate
import com.garnoto.tile.toa.UpdatingTileSongManager
import com.garnoto.tile.toa.UpdatingTileSongUpdatesUI_Listener
import com.garnoto.tile.utils.LocalizationUtils
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.utils.android.openUrl
import app.misc.DialogCancelListener
import java.util.LinkedList

open class UpdatingCustomSongFragment : Hilt_UpdatingCustomSongFragment(),
    UpdatingTileSongUpdatesUI_Listener {

    companion object {

        /**
         * Starting percent for the progress bar, used before any update arrives.
         */
        private const val DEFAULT_ZERO = 0

        @JvmStatic
        fun newInstance(
            tileUuid: String?,
            customSongFilename: String?,
            songDisplayName: String?,
            shouldStartNewSong: Boolean
        ): UpdatingCustomSongFragment {
            // These keys must match the ones read back in onCreate. shouldStartNewSong decides
            // whether onCreateView starts a transfer or only listens for updates.
            val args = bundleOf(
                "ARG_TILE_UUID" to tileUuid,
                "ARG_CUSTOM_T_SONG_FILENAME" to customSongFilename
            )
            args.putString("ARG_SONG_DISPLAY_NAME", songDisplayName)
            args.putBoolean("ARG_SHOULD_START_NEW_SONG", shouldStartNewSong)

            return UpdatingCustomSongFragment().also {
                it.arguments = args
            }
        }
    }

    /**
     * Must be set before onCreateView, which uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultAssetDelegate: DefaultAssetDelegate

    /**
     * The bound views are null until ButterKnife binds them in onCreateView. Later code
     * force-unwraps them, so they must not be used before binding or after unbind.
     */
    @JvmField
    @BindView(R.id.img_tile)
    protected var imgTile: ImageView? = null

    @JvmField
    @BindView(R.id.frameLayout)
    protected var frameLayout: FrameLayout? = null

    @JvmField
    @BindView(R.id.progress_bar)
    protected var progressBar: ProgressBar? = null

    @JvmField
    @BindView(R.id.txt_loading_percent)
    protected var txtLoadingPercentage: TextView? = null

    @JvmField
    @BindView(R.id.txt_download_description)
    protected var txtDownloadDescription: TextView? = null

    @JvmField
    @BindView(R.id.txt_updating_tile_name)
    protected var txtUpdatingTileName: TextView? = null

    var tileUuid: String? = null
    private var customSongFilename: String? = null
    private var songDisplayName: String? = null

    /**
     * onDestroyView drains this queue and cancels each animator in it.
     */
    private val pendingAnimators = LinkedList<Animator>()
    /**
     * The single dialog currently held; replaceDialog dismisses it before storing the next one.
     */
    private var dialog: Dialog? = null
    /**
     * Set at the start of onDestroyView so that canCancel reports false from then on.
     */
    private var destroyed: Boolean = false
    private var unbinder: Unbinder? = null

    var onDestroyListener: CustomizableSongManager.OnDestroyListener? = null
    /**
     * True when the back press comes from the user. onCreate and the back button set it to true,
     * and cancel sets it to false before it triggers back itself.
     */
    var backPressed: Boolean = false
    private var shouldStartNewSong: Boolean = false

    /**
     * Used for every transfer call and must be set before onCreateView runs.
     */
    lateinit var tileSongDelegate: UpdatingTileSongDelegate
    lateinit var tilesDelegate: TilesDelegate

    lateinit var localizationUtils: LocalizationUtils

    // True while the fragment is shown and may still present dialogs.
    override fun canCancel(): Boolean =
        isAdded && isVisible && !isDetached && !isRemoving && !requireActivity().isFinishing &&
                isResumed && !destroyed && !requireActivity().isDestroyed

    /**
     * Opens a help center article, then tells the delegate to stop updating this tile.
     */
    override fun onFinished() {
        openUrl(requireActivity(), localizationUtils.buildHelpCenterUrl("articles/226388947"))
        tileSongDelegate.stopUpdating(tileUuid)
    }

    /**
     * Switches to the UI thread. There it pops the screen through back only while canCancel holds,
     * and it cancels any open dialog either way.
     */
    override fun cancel() {
        if (!isAdded) {
            return
        }

        requireActivity().runOnUiThread {
            if (canCancel()) {
                backPressed = false
                requireActivity().onBackPressed()
            }

            if (dialog != null) {
                dialog?.cancel()
            }
        }
    }

    override fun onSongReady(songName: String) {
        // If the screen is no longer usable, a too-many-failures toast is shown instead of the
        // done screen.
        if (!canCancel()) {
            tileSongDelegate.showToast(tileUuid, UpdatingTileSongDelegate.ToastType.TOO_MANY_FAILURES)
            return
        }
        // The cast assumes the host is TileRingtoneActivity; any other host throws
        // ClassCastException.
        val activity = requireActivity() as TileRingtoneActivity
        val transaction = activity.supportFragmentManager.beginTransaction()
        // Swaps the content of R.id.frame for the done screen and passes the activity's node id
        // and the song name.
        transaction.replace(
            R.id.frame,
            ChangeTileRingtoneDoneFragment().also { fragment ->
                fragment.arguments = bundleOf(
                    "NODE_ID" to activity.nodeId,
                    "SONG_NAME" to songName
                )
            },
            ChangeTileRingtoneDoneFragment.TAG
        )
        transaction.commit()

        // The open dialog is dismissed and the slot is cleared once the done screen is committed.
        replaceDialog(null)
    }

    @OnClick(R.id.btn_back)
    fun onBackClicked() {
        if (!isAdded) {
            return
        }
        backPressed = true
        requireActivity().onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments come from newInstance. If they are missing, !! throws here.
        arguments!!.let {
            tileUuid = it.getString("ARG_TILE_UUID")
            customSongFilename = it.getString("ARG_CUSTOM_T_SONG_FILENAME")
            songDisplayName = it.getString("ARG_SONG_DISPLAY_NAME")
            shouldStartNewSong = it.getBoolean("ARG_SHOULD_START_NEW_SONG")
        }

        destroyed = false
        // Starts as true, so a back press counts as user-initiated until cancel clears the flag.
        backPressed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_updating_custom_song, container, false)
        // Binding must happen before the view fields below are read; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view)

        txtUpdatingTileName!!.text = tileSongDelegate.getTileName(tileUuid)
        // Shows 0% with the download-time text before the delegate reports any progress.
        onProgress(getString(R.string.tofu_download_time), DEFAULT_ZERO.toFloat())

        if (shouldStartNewSong) {
            tileSongDelegate.startSongUpdating(tileUuid, customSongFilename, songDisplayName)
        }
        // Registering as the updates listener lets later progress and dialog callbacks reach this
        // fragment.
        tileSongDelegate.setUpdatesListener(tileUuid, this)
        defaultAssetDelegate.getTileImageRequester(tilesDelegate.getTileStatus(tileUuid))
            .into(imgTile!!, null)
        return view
    }

    override fun onDestroyView() {
        // The flag is set first so that callbacks arriving during teardown see canCancel as false.
        destroyed = true
        onDestroyListener?.onDestroy()
        // The progress refresh is requested before the dialogs and animators are torn down.
        tileSongDelegate.refreshProgress(tileUuid)

        if (dialog != null) {
            dialog?.cancel()
        }
        replaceDialog(null)

        while (!pendingAnimators.isEmpty()) {
            val animator = pendingAnimators.poll()
            animator?.cancel()
        }

        super.onDestroyView()
        // Unbind runs after super. The unbinder is non-null only if onCreateView ran; otherwise !!
        // throws.
        unbinder!!.unbind()
    }

    override fun onProgress(description: String?, percent: Float) {
        // The fraction is dropped; for example, 42.9 shows as 42 on both the bar and the label.
        val progress = percent.toInt()
        progressBar!!.progress = progress
        txtLoadingPercentage!!.text =
            String.format(resources.getString(R.string.percent_complete), progress)
        txtDownloadDescription!!.text = description
    }

    fun hideActionBar(actionBar: DynamicActionBarView?) {
        actionBar!!.visibility = View.GONE
    }

    /**
     * Passing null just dismisses the current dialog and empties the slot.
     */
    fun replaceDialog(newDialog: MaterialDialog?) {
        dialog?.dismiss()
        dialog = newDialog
    }

    override fun showWarningDialog(
        description: String?,
        listener: UpdatingTileSongManager.DialogClickResultListener?
    ) {
        // If the screen is no longer usable, no dialog is built and a too-many-failures toast is
        // shown instead.
        if (!canCancel()) {
            tileSongDelegate.showToast(tileUuid, UpdatingTileSongDelegate.ToastType.TOO_MANY_FAILURES)
            return
        }
        val warningDialog = MaterialDialog(requireContext(), ModalDialog)
        warningDialog.title(res = R.string.unable_to_save_ringtone_dialog)
        warningDialog.message(
            null, String.format(
                resources.getString(R.string.unable_to_save_dialog_description), description
            ), null
        )
        // The buttons get distinct codes, 2 and 3 here and 0 and 1 in the error dialog, together
        // with the result listener.
        warningDialog.positiveButton(
            R.string.try_again, null, DialogButtonListener(2, this, listener)
        )
        warningDialog.negativeButton(
            R.string.cancel, null, DialogButtonListener(3, this, listener)
        )
        // Outside touches are ignored, so the dialog closes only through its buttons or a cancel,
        // which goes to SongDialogCancelListener.
        warningDialog.cancelOnTouchOutside(false)

        warningDialog.setOnCancelListener(
            SongDialogCancelListener(
                this,
                listener
            )
        )

        // canCancel is checked a second time. If the screen became unusable, the dialog is
        // cancelled without being shown and a fail toast is given. The dialog is stored through
        // replaceDialog either way.
        if (canCancel()) {
            warningDialog.show()
        } else {
            warningDialog.cancel()
            tileSongDelegate.showToast(tileUuid, UpdatingTileSongDelegate.ToastType.FAIL)
        }
        replaceDialog(warningDialog)
    }

    override fun showErrorDialog(
        description: String?,
        listener: UpdatingTileSongManager.DialogClickResultListener?
    ) {
        if (!canCancel()) {
            tileSongDelegate.showToast(tileUuid, UpdatingTileSongDelegate.ToastType.TOO_MANY_FAILURES)
            return
        }

        val errorDialog = MaterialDialog(requireContext(), ModalDialog)
        errorDialog.title(res = R.string.need_help)
        errorDialog.message(
            null, String.format(
                resources.getString(R.string.need_help_dialog_description), description
            ), null
        )
        errorDialog.positiveButton(
            R.string.try_again, null, DialogButtonListener(0, this, listener)
        )
        errorDialog.negativeButton(
            R.string.get_support, null, DialogButtonListener(1, this, listener)
        )
        errorDialog.cancelOnTouchOutside(false)

        // Cancelling this dialog goes to a DialogCancelListener with code 2, not to the result
        // listener.
        errorDialog.setOnCancelListener(
            DialogCancelListener(
                this,
                2
            )
        )
        if (canCancel()) {
            errorDialog.show()
        } else {
            errorDialog.cancel()
            // Unlike the warning dialog, this path shows the too-many-failures toast rather than
            // the fail toast.
            tileSongDelegate.showToast(tileUuid, UpdatingTileSongDelegate.ToastType.TOO_MANY_FAILURES)
        }
        replaceDialog(errorDialog)
    }
}
