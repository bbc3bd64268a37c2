/*
 * Older-API image picker. It asks for READ_EXTERNAL_STORAGE through AndroidSystemPermissionHelper,
 * then launches an ACTION_PICK intent over external images. Both launchers are registered when the
 * fragment reaches CREATED, so neither public method may run before that. The permission flow
 * stores onResult for the launcher callback. It also hands the helper a PermissionDialogReceiver
 * whose callbacks launch the request, build a dialog for the caller, or call onGranted. pickImage
 * keeps a single pending callback, which is cleared after each result.
 */
package com.pelsaza.core.utils.launchers

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pelsaza.core.permissions.AndroidSystemPermissionHelper
import com.pelsaza.core.permissions.PermissionDialogReceiver
import com.garnoto.tile.R
import timber.log.Timber

@Suppress("DEPRECATION")
class PhotoPickerLegacy(
    private val fragment: Fragment,
    private val permissionHelper: AndroidSystemPermissionHelper
) : PhotoPickerHelper {

    private var onPermissionResult: ((permission: Boolean) -> Unit)? = null
    private var onPhotoPicked: ((Uri?) -> Unit)? = null

    private lateinit var photoPickerLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    init {
        fragment.lifecycleScope.launchWhenCreated {
            photoPickerLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A successful result with no data Intent still passes null here.
                    onPhotoPicked?.invoke(result.data?.data)
                } else {
                    onPhotoPicked?.invoke(null)
                }
                onPhotoPicked = null
            }

            // Unlike onPhotoPicked, onPermissionResult is never cleared, so every later permission
            // result also reaches the most recent onResult.
            permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                onPermissionResult?.invoke(isGranted)
            }
        }
    }

    override fun showPermissionFlow(
        onGranted: () -> Unit,
        onDialog: (dialog: Dialog) -> Unit,
        onResult: (granted: Boolean) -> Unit
    ) {
        onPermissionResult = onResult
        permissionHelper.requestPermission(
            fragment.activity,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            object : PermissionDialogReceiver {
                override fun requestPermission() {
                    permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                // Only runs onGranted; the permission name passed in is ignored.
                override fun onRationaleShown(permission: String) = onGranted()

                // The dialog is built from this receiver, the showRationale flag and the storage
                // string resources, then handed to onDialog; this class never shows it itself.
                override fun onDialogResult(showRationale: Boolean) {
                    val dialog = permissionHelper.buildPermissionDialog(
                        fragment.context,
                        this,
                        showRationale,
                        R.string.storage,
                        R.string.storage_photo_explanation,
                        R.string.ignore,
                        R.string.ok
                    )
                    onDialog(dialog)
                }
            })
    }

    override fun pickImage(result: (uri: Uri?) -> Unit) {
        onPhotoPicked = result
        try {
            // If no app handles ACTION_PICK, a toast is shown and the result is reported as
            // null.
            photoPickerLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        } catch (e: ActivityNotFoundException) {
            Timber.e("$e") // couldn't find activity for viewing images
            Toast.makeText(fragment.context, R.string.could_not_open_images, Toast.LENGTH_SHORT)
                .show()
            // Cleared before calling result so that the failed launch leaves no pending callback
            // behind.
            onPhotoPicked = null
            result(null)
        }
    }
}
