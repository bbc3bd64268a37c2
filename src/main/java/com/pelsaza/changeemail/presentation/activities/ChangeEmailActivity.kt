/*
 * Hosts the change-email navigation graph and acts as the navigator's host, turning its requests
 * into an activity result, finishing, or a move to the confirm-password destination. onCreate
 * inflates the graph, seeds it with the launching intent's extras, then attaches itself to the
 * injected navigator.
 */
package com.pelsaza.changeemail.presentation.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garnoto.tile.R
import com.pelsaza.changeemail.presentation.ChangeEmailNavHost
import com.pelsaza.changeemail.presentation.ChangeEmailNavigator
import com.pelsaza.changeemail.presentation.fragments.ConfirmPasswordFragmentDirections
import com.pelsaza.utils.android.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChangeEmailActivity : Hilt_ChangeEmailActivity(), ChangeEmailNavHost {

    @Inject
    lateinit var navigator: ChangeEmailNavigator

    override fun finishWithResult(resultCode: Int) {
        // The result is set before finish so the launching caller receives it.
        setResult(resultCode)
        finish()
    }

    override fun close() {
        finish()
    }

    override fun navigateToConfirmPassword(oldEmail: String, newEmail: String, password: String) {
        findNavController().navigate(ConfirmPasswordFragmentDirections.actionConfirmEmailAddressFragment(newEmail, oldEmail, password))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_email)

        val navController = findNavController()
        val navGraph = navController.navInflater.inflate(R.navigation.change_email_nav_graph)
        // The intent extras become the start destination's arguments.
        navController.setGraph(navGraph, this.intent.extras)

        // Attached last, after super.onCreate has injected navigator and the graph is in place.
        navigator.host = this
    }
}
