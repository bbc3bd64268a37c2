/*
 * Handles a tap on one choice of the add-image picker. Each instance is built with a fixed option.
 * A tap dismisses the fragment's choice dialog, starts the matching action on the fragment's
 * camera or picker helpers (or clears the photo), and reports the chosen PhotoPickerAction to the
 * callback.
 */
package com.garnoto.tile.fragments

import android.view.View
import android.widget.Toast
import com.garnoto.tile.R
import permissions.CameraPermissionCallback
import timber.log.Timber

class AddImageClickListener(
    private val fragment: AddImageFragment,
    private val listener: (AddImageFragment.PhotoPickerAction) -> Unit,
    private val option: Int
) : View.OnClickListener {

    // option: 0 takes a photo, 1 picks an existing image, anything else removes the photo
    override fun onClick(view: View?) {
        when (option) {
            0 -> {
                fragment.choiceDialog?.dismiss()
                // The camera permission is requested first, and the take-picture listener is
                // passed along with the request.
                fragment.cameraPermissionHelper.requestPermission(fragment, CameraPermissionCallback(fragment, 28), AttemptTakePictureListener(fragment), null)
                listener(AddImageFragment.PhotoPickerAction.TakePhoto)
            }
            1 -> {
                fragment.choiceDialog?.dismiss()
                fragment.photoPickerHelper.pickImage(PickCustomImageListener(fragment))
                listener(AddImageFragment.PhotoPickerAction.ChooseExisting)
            }
            else -> {
                fragment.choiceDialog?.dismiss()
                listener(AddImageFragment.PhotoPickerAction.Cancel)
                // A failure to clear the photo is logged and shown as a short toast, so it does
                // not escape the click handler.
                try {
                    fragment.onPhotoCleared()
                } catch (e: Exception) {
                    Timber.e(e.toString())
                    Toast.makeText(fragment.activity, R.string.photo_could_not_remove, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
