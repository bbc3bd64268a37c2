/*
 * Hosts the sign-up flow: onCreate stores the product group codes from the launching intent and
 * puts the credentials fragment into the frame. The fragment then reports back through
 * NuxSignUpFragmentInteractionListener. On back navigation the stored codes go to the permissions
 * launcher and this screen finishes. On a successful sign-up, email confirmation starts in a fresh
 * task with the email, the "sign_up" flow tag and the same codes.
 */
package com.garnoto.tile.nux.signup

import android.content.Intent
import android.os.Bundle
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ActivityActionbarFrameBinding
import com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationActivity
import com.garnoto.tile.views.DynamicActionBarView
import com.garnoto.tile.nux.permissions.NuxPermissionsLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NuxSignUpActivity : Hilt_NuxSignUpActivity(), NuxSignUpFragmentInteractionListener {

    @Inject lateinit var nuxPermissionsLauncher: NuxPermissionsLauncher

    /**
     * Inflated on first access with no synchronization, so it must only be touched on the main
     * thread. setContentView and actionBarView read this same instance, so the action bar is the
     * one in the shown layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityActionbarFrameBinding.inflate(layoutInflater)
    }

    override val screenTitle: String
        get() = getString(R.string.nux_sign_up)

    override val actionBarView: DynamicActionBarView
        get() = binding.actionBar

    /**
     * Null when the intent has no "product_group_codes" extra; both exits pass it on unchanged.
     */
    private var productGroupCodes: Array<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        productGroupCodes = intent.getStringArrayExtra("product_group_codes")
        // replace drops any fragment already in the frame, so after re-creation a restored
        // fragment is swapped for a fresh credentials fragment.
        supportFragmentManager.beginTransaction()
                .replace(R.id.frame, NuxSignUpEnterCredsFragment.newInstance(), NuxSignUpEnterCredsFragment.TAG)
                .commit()
    }

    override fun onBackNavigated() {
        nuxPermissionsLauncher.launch(this, "sign_up", productGroupCodes)
        finish()
    }

    override fun onSignUpSuccess(email: String) {
        // Copied to a local so the apply block reads a fixed value.
        val codes = productGroupCodes
        startActivity(
            Intent(this, NuxEmailConfirmationActivity::class.java)
                .apply {
                    putExtra("email", email)
                    putExtra("flow", "sign_up")
                    putExtra("product_group_codes", codes)
                    // CLEAR_TASK only takes effect together with NEW_TASK; the pair empties the
                    // current task, so back from confirmation cannot return to sign-up.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
        )
        finish()
    }
}
