/*
 * Lets a subclass fragment get a photo from the camera or from an existing image, copy it into a
 * new file and compress that file off the main thread. The subclass supplies the hooks that report
 * whether a photo already exists, a pick result, a clear request, and the final success or
 * failure. A bottom sheet or a multi-choice dialog offers the choices; taking a photo first asks
 * for camera permission and then starts capture through the launcher registered in onCreate. Both
 * the camera and the picker paths end in handlePickedImage, which reads the shared
 * pendingImageUri, so that field must be set before it is called with true.
 */
package com.garnoto.tile.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.pelsaza.core.permissions.AndroidSystemPermissionHelper
import com.pelsaza.core.permissions.OnPermissionShowRationale
import com.pelsaza.core.utils.launchers.PhotoPickerHelper
import com.pelsaza.utils.android.views.dismissSafely
import com.pelsaza.utils.common.FileUtils
import com.pelsaza.utils.coroutines.TileCoroutines
import com.garnoto.tile.R
import com.garnoto.tile.dialogs.MultiChoiceDialog
import com.garnoto.tile.listeners.BottomSheetListener
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class AddImageFragment : ActionBarBaseFragment() {
    /**
     * Decides whether the photo-source dialog adds a third action for removing the current photo.
     */
    abstract fun hasExistingPhoto(): Boolean
    abstract fun onPhotoPickResult(saved: Boolean)
    abstract fun onPhotoCleared()
    abstract fun onImageReady()
    abstract fun onImageFailed()

    @Inject
    lateinit var photoPickerHelper: PhotoPickerHelper

    @Inject
    lateinit var cameraPermissionHelper: AndroidSystemPermissionHelper

    @Inject
    lateinit var tileCoroutines: TileCoroutines

    /**
     * Registered in onCreate, because the Activity Result API needs launchers registered before
     * the fragment is started.
     */
    lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>
    var choiceDialog: MaterialDialog? = null
    var rationaleDialog: AlertDialog? = null
    /**
     * Held weakly, so the selection callback can dismiss the sheet without keeping a finished
     * fragment alive.
     */
    var bottomSheetRef: WeakReference<TileBottomSheetFragment>? = null
    /**
     * Source of the image that handlePickedImage copies; it is cleared whenever a result comes
     * back as not saved.
     */
    var pendingImageUri: Uri? = null
    /**
     * Set only after a successful copy, before compression starts.
     */
    var imageFile: File? = null

    sealed class PhotoPickerAction {
        object TakePhoto : PhotoPickerAction()
        object ChooseExisting : PhotoPickerAction()
        object Cancel : PhotoPickerAction()

        companion object {
            /**
             * No-op listener for callers that don't need to know which action was picked.
             */
            val DEFAULT: (PhotoPickerAction) -> Unit = {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        takePhotoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val saved = result.resultCode == Activity.RESULT_OK
                handlePickedImage(saved)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reference is dropped so no rationale dialog outlives the view it was shown over.
        rationaleDialog.dismissSafely()
        rationaleDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        val neededPermissions = arrayOf(Manifest.permission.CAMERA)
        // Camera is the only permission registered, which is the one attemptTakePicture later
        // requests.
        cameraPermissionHelper.registerPermissions(this, neededPermissions)
    }

    fun showPhotoPickCtas(
        grantPermissionInfoCallback: () -> Unit,
        dialogBackgroundDarkenCallback: (Dialog) -> Unit
    ) {
        photoPickerHelper.showPermissionFlow(
            grantPermissionInfoCallback,
            dialogBackgroundDarkenCallback
        ) { saved ->
            onPhotoPickResult(saved)
        }
    }

    fun showBottomPhotoPickerDialog(
        listener: (PhotoPickerAction) -> Unit,
        states: Array<Int>
    ) {
        val bottomSheetFragment = TileBottomSheetFragment.newInstance(
            getString(R.string.choose_photo_source),
            states
        )
        // The sheet's own listener looks the sheet up through this reference to dismiss it.
        bottomSheetRef = WeakReference(bottomSheetFragment)
        bottomSheetFragment.listener = object : BottomSheetListener {
            override fun onBottomSheetItemSelected(itemView: View, selectedString: String) {
                // Labels are matched against the localized strings, so the sheet must be built
                // with these same resources for any branch to match.
                when (selectedString) {
                    getString(R.string.take_photo) -> {
                        attemptTakePicture()
                        listener(PhotoPickerAction.TakePhoto)
                    }

                    getString(R.string.choose_existing) -> {
                        pickCustomImage()
                        listener(PhotoPickerAction.ChooseExisting)
                    }

                    getString(R.string.cancel) -> {
                        listener(PhotoPickerAction.Cancel)
                    }
                }
                // Runs after any selection, including labels that match no branch; if the sheet
                // was already collected, nothing happens.
                bottomSheetRef?.get()?.dismiss()
            }
        }
        bottomSheetFragment.show(childFragmentManager, "com.garnoto.tile.fragments.AddImageFragment")
    }

    fun showPhotoSourceDialog(
        listener: (PhotoPickerAction) -> Unit = PhotoPickerAction.DEFAULT
    ) {
        val ctaTitles = ArrayList<CharSequence>().apply {
            add(resources.getString(R.string.take_photo))
            add(resources.getString(R.string.choose_existing))
        }

        val ctaActions = ArrayList<View.OnClickListener>().apply {
            add(
                View.OnClickListener {
                    listener(PhotoPickerAction.TakePhoto)
                    attemptTakePicture()
                }
            )
            add(
                View.OnClickListener {
                    listener(PhotoPickerAction.ChooseExisting)
                    pickCustomImage()
                }
            )

            // The title and its action are added together so both lists stay index-aligned; with
            // an existing photo, entry 2 maps to onPhotoCleared.
            if (hasExistingPhoto()) {
                ctaTitles.add(resources.getString(R.string.photo_remove_existing))
                add(
                    View.OnClickListener {
                        onPhotoCleared()
                    }
                )
            }
        }

        choiceDialog =
            MultiChoiceDialog.create(requireContext(), ctaTitles, ctaActions.toTypedArray())
        choiceDialog?.show()
    }

    private fun attemptTakePicture() {
        val rationaleCallback = object : OnPermissionShowRationale {
            override fun onRationaleResult(permission: String, rationale: Boolean) {
                // The earlier rationale dialog is closed before a new one replaces it, so two
                // never stack.
                rationaleDialog?.dismiss()
                rationaleDialog = cameraPermissionHelper.getRationaleDialogAutoLaunch(
                    context,
                    permission,
                    rationale,
                    R.string.camera_permission_required,
                    R.string.camera_permission_explanation,
                    R.string.ignore,
                    R.string.ok
                )
                rationaleDialog?.show()
            }
        }
        // Once the camera permission is granted, the camera app is started for a result
        cameraPermissionHelper.requestPermission(
            this,
            { takePhotoLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE)) },
            rationaleCallback,
            null
        )
    }

    private fun pickCustomImage() {
        // A null uri from the picker is passed on as not saved, which clears pendingImageUri.
        photoPickerHelper.pickImage { uri ->
            pendingImageUri = uri
            handlePickedImage(uri != null)
        }
    }

    fun handlePickedImage(saved: Boolean) {
        // False clears pendingImageUri and returns at once; true logs the uri and goes on.
        when (saved) {
            true -> Timber.w("uri returned was $pendingImageUri")
            false -> {
                pendingImageUri = null
                return
            }
        }
        // Even when saved, a null pendingImageUri ends here with no file and no toast.
        val uri = pendingImageUri ?: return
        val file = FileUtils.createImageFile(activity)
        // The image is copied into a new app file first, so compression works on a local copy
        // rather than on the source uri.
        val imageSaved = FileUtils.copyUriToFile(activity, uri, file)

        // When the copy fails, a toast is shown and imageFile keeps its previous value.
        if (imageSaved) {
            imageFile = file
            compressImageFile(file)
        } else {
            Toast.makeText(
                activity,
                R.string.image_not_added,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun compressImageFile(file: File) {
        // The work is tied to the fragment's lifecycle, so it is cancelled on destroy, and the
        // result hooks run on the main thread after the IO step.
        lifecycleScope.launch {
            val compressedFile = withContext(tileCoroutines.getIoDispatcher()) {
                val compressed = FileUtils.compressImage(file, 200)
                Timber.d("compressedFile=$compressed")
                compressed
            }

            // A null from compressImage is reported as a failure; imageFile still points at the
            // uncompressed copy.
            if (compressedFile != null) {
                onImageReady()
            } else {
                onImageFailed()
            }
        }
    }

    companion object {
        const val PHOTO_SOURCE_CAMERA = 0
    }
}
