/*
 * Hosts the email-confirmation Compose screen in a fragment, passing it the view model, the
 * Hilt-injected navigator and the new email and password from the navigation arguments, all inside
 * tileAndroidTheme.
 */
package com.pelsaza.changeemail.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.pelsaza.changeemail.presentation.ChangeEmailNavigator
import com.pelsaza.changeemail.presentation.screens.ConfirmEmailAddressScreen
import com.pelsaza.changeemail.presentation.viewmodels.ConfirmEmailViewModel
import com.pelsaza.core.ui.theme.tileAndroidTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ConfirmEmailAddressFragment : Hilt_ConfirmEmailAddressFragment() {
  /**
   * Created on first access and scoped to this fragment, so the same instance outlives recreation
   * of the view.
   */
  private val viewModel: ConfirmEmailViewModel by viewModels()

  /**
   * Hilt fills this in when the fragment attaches, before onCreateView runs; it is lateinit, so
   * reading it earlier throws.
   */
  @Inject
  lateinit var navigator: ChangeEmailNavigator

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val args: ConfirmEmailAddressFragmentArgs by navArgs()
    return ComposeView(requireContext()).apply {
      setContent {
        tileAndroidTheme {
          ConfirmEmailAddressScreen(
            viewModel = viewModel,
            newEmail = args.newEmail,
            password = args.password,
            navigator = navigator
          )
        }
      }
    }
  }
}
