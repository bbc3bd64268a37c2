package com.garnoto.tile.nux.emailconfirmation

import android.os.Bundle
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ActivityActionbarFrameBinding
import com.garnoto.tile.gdpr.LegalComplianceManager
import com.garnoto.tile.nux.permissions.NuxPermissionsLauncher
import com.garnoto.tile.views.DynamicActionBarView
import javax.inject.Inject

/**
 * Asks a newly signed-up user to confirm the email address. NuxSignUpActivity starts it with the
 * extras "email", "flow" and "product_group_codes"; once confirmed, the permissions flow follows.
 */
class NuxEmailConfirmationActivity : Hilt_NuxEmailConfirmationActivity() {

    @Inject lateinit var legalComplianceManager: LegalComplianceManager

    @Inject lateinit var permissionsLauncher: NuxPermissionsLauncher

    /**
     * Inflated on first access with no locking; setContentView in onCreate is the first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityActionbarFrameBinding.inflate(layoutInflater)
    }

    override val screenTitle: String
        get() = getString(R.string.please_confirm_your_email_address)

    override val actionBarView: DynamicActionBarView
        get() = binding.actionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The fragment manager restores the fragment itself after a configuration change.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.frame,
                    NuxEmailConfirmationFragment.newInstance(
                        intent.getStringExtra("email"),
                        intent.getStringExtra("flow")
                    ),
                    NuxEmailConfirmationFragment.TAG
                )
                .commit()
        }
    }

    /**
     * The email is confirmed: the permissions flow follows, with the flow and product group codes
     * this screen was started with, and this screen closes.
     */
    fun onEmailConfirmed() {
        permissionsLauncher.launch(
            this,
            intent.getStringExtra("flow") ?: "sign_up",
            intent.getStringArrayExtra("product_group_codes")
        )
        finish()
    }
}
