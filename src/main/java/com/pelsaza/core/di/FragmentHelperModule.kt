package com.pelsaza.core.di

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.pelsaza.core.permissions.AndroidSystemPermissionHelper
import com.pelsaza.core.utils.launchers.PhotoPicker
import com.pelsaza.core.utils.launchers.PhotoPickerHelper
import com.pelsaza.core.utils.launchers.PhotoPickerLegacy
import dagger.Module
import dagger.Provides

/**
 * A fragment's photo picker: the system photo picker where the phone has one, else the legacy
 * picker (storage permission, then ACTION_PICK).
 */
@Module
object FragmentHelperModule {

    @JvmStatic @Provides fun providesPhotoPickerHelper(fragment: Fragment, helper: AndroidSystemPermissionHelper): PhotoPickerHelper {
        return if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(fragment.requireContext())) {
            PhotoPicker(fragment)
        } else {
            PhotoPickerLegacy(fragment, helper)
        }
    }
}
