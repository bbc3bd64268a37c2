package com.garnoto.tile.nux.emailconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garnoto.tile.R
import com.garnoto.tile.databinding.NuxEmailConfirmationFrag2Binding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

/**
 * The email confirmation screen in its second form: the field that shows the account's email and
 * the email input, to which fragments/ActionRunnable 16 moves the focus (after hiding the
 * keyboard of [emailField]).
 */
class NuxEmailConfirmationFragment2 : Fragment() {

    val binding: NuxEmailConfirmationFrag2Binding by viewBinding(NuxEmailConfirmationFrag2Binding::bind)

    val emailField: View
        get() = binding.emailField

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.nux_email_confirmation_frag2, container, false)
}
