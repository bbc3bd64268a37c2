/*
 * Holds the fragment that FragmentModule_ProvideFragmentFactory returns. The field is public and
 * can be reassigned.
 */
package com.garnoto.tile.di.modules;

import androidx.fragment.app.Fragment;

public class FragmentModule {
    public Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }
}
