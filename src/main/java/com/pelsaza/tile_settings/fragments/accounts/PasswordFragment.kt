/*
 * Shows the password screen by returning a Compose view that renders PasswordScreen with a view
 * model Hilt supplies to this fragment.
 */
package com.pelsaza.tile_settings.fragments.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.pelsaza.tile_settings.screens.accounts.PasswordScreen
import com.pelsaza.tile_settings.viewmodels.accounts.PasswordViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasswordFragment : Hilt_PasswordFragment() {

    /**
     * Created lazily on first access and kept for the fragment's lifetime, so it outlives view
     * recreation.
     */
    private val viewModel: PasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PasswordScreen(viewModel)
            }
        }
    }
}
