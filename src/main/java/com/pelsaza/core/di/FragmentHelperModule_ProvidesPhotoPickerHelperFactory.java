/*
 * Builds a PhotoPickerHelper for a fragment. On every call, get pulls the current Fragment and
 * AndroidSystemPermissionHelper from their providers and hands them to
 * FragmentHelperModule.providesPhotoPickerHelper, keeping nothing between calls.
 */
package com.pelsaza.core.di;

import androidx.fragment.app.Fragment;

import com.pelsaza.core.permissions.AndroidSystemPermissionHelper;
import com.pelsaza.core.utils.launchers.PhotoPickerHelper;

import javax.inject.Provider;

public final class FragmentHelperModule_ProvidesPhotoPickerHelperFactory implements Provider {
    private final Provider<AndroidSystemPermissionHelper> permissionHelperProvider;
    private final Provider<Fragment> startFragmentProvider;

    /**
     * The fragment provider comes first, then the permission-helper provider, which is the reverse
     * of field declaration order.
     */
    public FragmentHelperModule_ProvidesPhotoPickerHelperFactory(Provider<Fragment> startFragmentProvider, Provider<AndroidSystemPermissionHelper> permissionHelperProvider) {
        this.startFragmentProvider = startFragmentProvider;
        this.permissionHelperProvider = permissionHelperProvider;
    }

    public Object get() {
        return providesPhotoPickerHelper(this.startFragmentProvider.get(), this.permissionHelperProvider.get());
    }

    public static PhotoPickerHelper providesPhotoPickerHelper(Fragment fragment, AndroidSystemPermissionHelper helper) {
        return FragmentHelperModule.providesPhotoPickerHelper(fragment, helper);
    }
}
