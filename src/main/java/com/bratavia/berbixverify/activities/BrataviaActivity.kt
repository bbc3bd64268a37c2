/*
 * Runs one verification session as an activity. onCreate builds the configuration from the intent
 * and lets a BrataviaStateManager start the flow, which then calls back through the
 * BrataviaUIPresenter methods. prepareDirective stores the directive response, V1Manager and
 * V1ScreenPresenter that the screen, camera and back-press paths read, so it must run before them.
 * Only one loading dialog is held at a time, and each showing callback dismisses it first. The
 * flow ends in showError, onDismiss or onComplete, each of which sets a result and finishes;
 * picked files are copied on a worker thread and handed to SwitchRunnable.
 */
package com.bratavia.berbixverify.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.room.tracking.SwitchRunnable
import com.bratavia.berbixverify.BrataviaConfiguration
import com.bratavia.berbixverify.datatypes.Capture
import com.bratavia.berbixverify.datatypes.CaptureAction
import com.bratavia.berbixverify.datatypes.CapturedPhotos
import com.bratavia.berbixverify.datatypes.DirectiveResponse
import com.bratavia.berbixverify.datatypes.PickFileAction
import com.bratavia.berbixverify.datatypes.Scanner
import com.bratavia.berbixverify.datatypes.ScreenAction
import com.bratavia.berbixverify.exceptions.BrataviaError
import com.bratavia.berbixverify.exceptions.CameraStartError
import com.bratavia.berbixverify.exceptions.ExceptionError
import com.bratavia.berbixverify.exceptions.UnexpectedStateError
import com.bratavia.berbixverify.fragments.V1CaptureFragment
import com.bratavia.berbixverify.managers.BrataviaStateManager
import com.bratavia.berbixverify.managers.BrataviaUIPresenter
import com.bratavia.berbixverify.managers.V1Manager
import com.bratavia.berbixverify.presenters.V1ScreenPresenter
import com.garnoto.tile.R
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import java.io.File
import java.util.concurrent.Executors

/**
 * Hosts the verification flow: it starts the session, shows each directive's screens through a
 * V1ScreenPresenter and returns the outcome to the caller as the activity result.
 */
class BrataviaActivity : AppCompatActivity(), BrataviaUIPresenter {

    /** Posts work back to the main thread, e.g. downloaded header logos. */
    val handler = Handler(Looper.getMainLooper())

    /** Header logos already downloaded, by logo address. */
    val logoCache: MutableMap<String, BitmapDrawable> = mutableMapOf()

    /**
     * Set in onCreate before the state manager is built, and reading it earlier throws; its locale
     * is left null here.
     */
    lateinit var config: BrataviaConfiguration

    private var stateManager: BrataviaStateManager? = null
    /**
     * Set by prepareDirective; while it is null, a back press leaves the whole flow instead of
     * stepping back.
     */
    var manager: V1Manager? = null
    /**
     * Rebuilt for each prepared directive; while it is null, showScreen returns without showing
     * anything.
     */
    internal var presenter: V1ScreenPresenter? = null

    /** True once a directive has been shown. */
    var directiveShown = false

    /** The capture the current camera or file-picker step belongs to. */
    var capture: Capture? = null

    /**
     * The last response given to prepareDirective; showScreen looks screens up in it and
     * confirmDismiss takes its message from it.
     */
    private var directiveResponse: DirectiveResponse? = null
    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bratavia)
        // Only the token and the base URL come from the intent, and a missing extra stays null.
        config = BrataviaConfiguration(
            intent.getStringExtra(EXTRA_CLIENT_TOKEN),
            intent.getStringExtra(EXTRA_BASE_URL)
        )
        val stateManager = BrataviaStateManager(this, this, config)
        // Stored before startFlow, so goBack or a back press during the start already reaches it.
        this.stateManager = stateManager
        stateManager.startFlow()
    }

    override fun onDestroy() {
        // Removing every pending handler post keeps main-thread work, such as a file-copy error,
        // from running on a destroyed activity.
        hideLoading()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Once a directive has a manager, back steps within it; before that, back exits through
        // the state manager.
        val manager = manager
        if (manager != null) {
            manager.goBack()
        } else {
            stateManager?.exitFlow()
        }
    }

    override fun prepareDirective(directiveResponse: DirectiveResponse, manager: V1Manager) {
        this.directiveResponse = directiveResponse
        this.manager = manager
        // The presenter receives the same manager for both of its last two arguments.
        presenter = V1ScreenPresenter(this, manager, manager)
    }

    override fun updateDirective(directiveResponse: DirectiveResponse, manager: V1Manager) {
        // The new response and presenter are stored before the action runs, so later screen
        // lookups use this directive.
        prepareDirective(directiveResponse, manager)
        showDirective(directiveResponse, manager)
    }

    override fun showDirective(directiveResponse: DirectiveResponse, manager: V1Manager) {
        hideLoading()
        directiveShown = true
        // A directive or action that is missing passes null to the manager.
        manager.handleAction(directiveResponse.directive?.action, null)
    }

    override fun showLoading(message: String?) {
        hideLoading()
        // The dialog cannot be cancelled, so back does not close it; only a later callback or
        // onDestroy removes it.
        loadingDialog = AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .show()
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun showCamera(action: CaptureAction, directiveResponse: DirectiveResponse, manager: V1Manager) {
        hideLoading()
        // Captures are matched by name to the action's capture; if names repeat, the first match
        // wins.
        val capture = directiveResponse.directive?.captures?.firstOrNull { it.name == action.capture }
        this.capture = capture
        if (capture == null) {
            // An unknown capture name ends the flow with a camera start error, because showError
            // finishes the activity.
            showError(CameraStartError)
            return
        }
        val fragment = V1CaptureFragment()
        fragment.v1Manager = manager
        fragment.capture = capture
        // The directive's scroll area, header and footer are hidden so the capture fragment's
        // container is all that shows.
        findViewById<View>(R.id.v1_scroll_layout).visibility = View.GONE
        findViewById<View>(R.id.v1_header).visibility = View.GONE
        findViewById<View>(R.id.v1_footer).visibility = View.GONE
        findViewById<View>(R.id.fragmentContainer).visibility = View.VISIBLE
        // replace swaps out any earlier capture fragment in the container.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }

    override fun showFilePicker(action: PickFileAction, directiveResponse: DirectiveResponse, manager: V1Manager) {
        hideLoading()
        // capture can be null here; the pickFile fallback in scanPickedPhoto then passes a null
        // action.
        capture = directiveResponse.directive?.captures?.firstOrNull { it.name == action.capture }
        // Only images are offered, and the chosen one returns in onActivityResult under
        // PICK_FILE_REQUEST.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        @Suppress("DEPRECATION")
        startActivityForResult(Intent.createChooser(intent, null), PICK_FILE_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left to the superclass call above.
        if (requestCode != PICK_FILE_REQUEST) return
        val uri = data?.data
        // A cancelled pick, or one that returns no URI, steps back instead of ending the flow.
        if (resultCode != RESULT_OK || uri == null) {
            manager?.goBack()
            return
        }
        // The picked image is copied to a cache file; SwitchRunnable kind 2 decodes, rotates and
        // deletes it off the main thread, then hands the photos on.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                // Each pick gets its own uniquely named temporary file in the app cache.
                val file = File.createTempFile("bratavia_upload", ".jpg", cacheDir)
                // If the resolver returns no stream, the file stays empty and is still handed on.
                contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
                // SwitchRunnable runs on this worker thread, not on the main thread.
                SwitchRunnable(file, this, null, 2).run()
            } catch (e: Exception) {
                // A failure in the copy or in SwitchRunnable is reported on the main thread and
                // ends the flow with an error.
                handler.post { showError(ExceptionError(e)) }
            }
        }
        // shutdown lets the one queued task finish and then frees the thread, because each pick
        // uses a new executor.
        executor.shutdown()
    }

    /**
     * Reads the barcode on a picked photo for a barcode scanner whose detect action submits: the
     * first barcode's raw value goes with the photos as their extra to the detect action. With no
     * barcode, or when reading fails, the photos go on as picked.
     */
    fun scanPickedPhoto(photos: CapturedPhotos, barcodeScanner: BarcodeScanner, bitmap: Bitmap, scanner: Scanner) {
        // The bitmap is passed with rotation 0, which means it is read as it is.
        barcodeScanner.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { barcodes ->
                val rawValue = barcodes.firstOrNull()?.rawValue
                // Only the first barcode counts, and one without a raw value is treated like no
                // barcode.
                if (rawValue != null) {
                    manager?.handlePhotos(scanner.detect, photos.copy(extra = rawValue))
                } else {
                    // Without a barcode, the photos go to the current capture's pickFile action,
                    // which is null when no capture matched.
                    manager?.handlePhotos(capture?.pickFile, photos)
                }
            }
            .addOnFailureListener {
                // A failed scan takes the same fallback as a scan that finds nothing.
                manager?.handlePhotos(capture?.pickFile, photos)
            }
    }

    override fun showScreen(action: ScreenAction, capturedPhotos: CapturedPhotos?) {
        hideLoading()
        // Screens are looked up by name in the last prepared directive.
        val screen = directiveResponse?.directive?.screens?.firstOrNull { it.name == action.screenName }
        if (screen == null) {
            showError(UnexpectedStateError("Unknown screen ${action.screenName}"))
            return
        }
        val presenter = presenter ?: return
        // The photos are set before presenting; null clears photos from an earlier screen.
        presenter.capturedPhotos = capturedPhotos
        presenter.presentScreen(screen, directiveResponse)
    }

    override fun confirmDismiss(onConfirm: () -> Unit) {
        hideLoading()
        // onConfirm runs only on OK, and cancel just closes the dialog.
        AlertDialog.Builder(this)
            .setMessage(directiveResponse?.directive?.messages?.justAMoment)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showFallback(directiveResponse: DirectiveResponse, manager: V1Manager) {
        // A fallback is shown the same way as a normal directive.
        showDirective(directiveResponse, manager)
    }

    override fun showError(error: BrataviaError) {
        hideLoading()
        // The caller receives RESULT_ERROR with the error's string form under EXTRA_ERROR.
        setResult(RESULT_ERROR, Intent().putExtra(EXTRA_ERROR, error.toString()))
        finish()
    }

    override fun onDismiss() {
        hideLoading()
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onComplete() {
        hideLoading()
        setResult(RESULT_OK)
        finish()
    }

    override fun goBack() {
        // Unlike a back press, this always leaves the whole flow through the state manager.
        stateManager?.exitFlow()
    }

    companion object {
        const val EXTRA_CLIENT_TOKEN = "client_token"
        const val EXTRA_BASE_URL = "base_url"
        const val EXTRA_ERROR = "error"
        /**
         * Starting at RESULT_FIRST_USER keeps this code apart from the platform's OK and cancel
         * codes.
         */
        const val RESULT_ERROR = RESULT_FIRST_USER
        /**
         * This is the only request code this activity starts; onActivityResult ignores the others.
         */
        private const val PICK_FILE_REQUEST = 1
    }
}
