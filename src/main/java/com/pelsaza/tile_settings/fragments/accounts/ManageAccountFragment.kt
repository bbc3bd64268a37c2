/*
 * Shows the manage account screen from a fragment. onCreateView returns a ComposeView whose
 * content gets the fragment-scoped view model, and it publishes the fragment through LocalFragment
 * for the screen's use.
 */
package com.pelsaza.tile_settings.fragments.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import com.pelsaza.core.ui.LocalFragment
import com.pelsaza.tile_settings.screens.accounts.ManageAccountScreen
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageAccountFragment : Hilt_ManageAccountFragment() {

    /**
     * Created lazily on first access and kept across configuration changes for as long as this
     * fragment lives.
     */
    private val viewModel: ManageAccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container go unused; the view is built in code from the fragment's
        // context.
        return ComposeView(requireContext()).apply {
            setContent {
                // The screen reads its fragment (navigation, fragment results) through
                // LocalFragment.
                CompositionLocalProvider(LocalFragment provides this@ManageAccountFragment) {
                    ManageAccountScreen(viewModel)
                }
            }
        }
    }
}
