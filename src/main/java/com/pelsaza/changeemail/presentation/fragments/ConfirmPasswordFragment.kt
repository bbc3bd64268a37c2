/*
 * Shows the password confirmation step by putting a Compose screen inside a fragment. Hilt injects
 * the navigator and feature flags before onCreateView runs. The fragment-scoped view model, the
 * navigator and the password-required flag all go to ConfirmPasswordScreen.
 */
package com.pelsaza.changeemail.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.pelsaza.changeemail.common.ChangeEmailFeatures
import com.pelsaza.changeemail.presentation.ChangeEmailNavigator
import com.pelsaza.changeemail.presentation.screens.ConfirmPasswordScreen
import com.pelsaza.changeemail.presentation.viewmodels.EmailChangeViewModel
import com.pelsaza.core.ui.theme.tileAndroidTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ConfirmPasswordFragment : Hilt_ConfirmPasswordFragment() {

    @Inject
    lateinit var navigator: ChangeEmailNavigator

    @Inject
    lateinit var changeEmailFeatures: ChangeEmailFeatures

    /**
     * The view model is created lazily on first access and scoped to this fragment, so it survives
     * configuration changes.
     */
    private val emailChangeViewModel: EmailChangeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            tileAndroidTheme {
                // isPasswordRequired is read inside the composition and passed in as the screen's
                // third argument.
                ConfirmPasswordScreen(
                    emailChangeViewModel,
                    navigator,
                    changeEmailFeatures.isPasswordRequired()
                )
            }
        }
    }
}
