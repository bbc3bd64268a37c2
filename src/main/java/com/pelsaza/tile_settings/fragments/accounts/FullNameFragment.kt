/*
 * Hosts the full name screen in a fragment: the view is a Compose tree whose root receives the
 * Hilt-provided view model, and the fragment itself is exposed through LocalFragment.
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
import com.pelsaza.tile_settings.screens.accounts.FullNameScreen
import com.pelsaza.tile_settings.viewmodels.accounts.FullNameViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FullNameFragment : Hilt_FullNameFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * and is cleared with the fragment.
     */
    private val viewModel: FullNameViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CompositionLocalProvider(LocalFragment provides this@FullNameFragment) {
                    FullNameScreen(viewModel)
                }
            }
        }
    }
}
