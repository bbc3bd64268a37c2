/*
 * Builds a fragment's child component from its host activity's component, so the host must be a
 * DaggerActivity or the cast throws.
 */
package com.garnoto.tile.di;

import androidx.fragment.app.Fragment;

import com.garnoto.tile.di.modules.FragmentModule;

public class ComponentHelper {

    public static FragmentComponent fragmentComponentOf(Fragment fragment) {
        return ((DaggerActivity) fragment.getActivity()).activityComponent()
                .createFragmentComponent(new FragmentModule(fragment));
    }
}
