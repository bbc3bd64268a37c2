/*
 * Picks one image through the system photo picker, which needs no storage permission, so
 * showPermissionFlow just calls onGranted. The launcher is registered once the fragment reaches
 * CREATED, and pickImage must not run before that. pickImage stores the callback and launches an
 * image-only request, and the result handler invokes the callback and then clears it.
 */
package com.pelsaza.core.utils.launchers

import android.app.Dialog
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

class PhotoPicker(private val fragment: Fragment) : PhotoPickerHelper {

    private var onImagePicked: ((Uri?) -> Unit)? = null
    private lateinit var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    init {
        fragment.lifecycleScope.launchWhenCreated {
            pickMediaLauncher = fragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                onImagePicked?.invoke(uri)
                // Cleared so that a later result cannot reach a stale callback.
                onImagePicked = null
            }
        }
    }

    override fun showPermissionFlow(
        onGranted: () -> Unit,
        onDialog: (dialog: Dialog) -> Unit,
        onResult: (granted: Boolean) -> Unit
    ) = onGranted()

    override fun pickImage(result: (uri: Uri?) -> Unit) {
        onImagePicked = result
        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        pickMediaLauncher.launch(request)
    }
}
