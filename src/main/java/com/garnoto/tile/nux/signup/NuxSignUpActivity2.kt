/*
 * Shows a sign-up layout resource as its content, while the title comes from a string resource and
 * the action bar from a separately inflated binding.
 */
package com.garnoto.tile.nux.signup

import android.os.Bundle
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ActivityActionbarFrameBinding
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.core.permissions.NuxPermissionsLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NuxSignUpActivity2 : Hilt_NuxSignUpActivity2() {

    @Inject lateinit var permissionsLauncher: NuxPermissionsLauncher

    /**
     * Inflated lazily on first access without synchronization, so it must be read on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityActionbarFrameBinding.inflate(layoutInflater)
    }

    override val screenTitle: String
        get() = getString(R.string.nux_sign_up)

    override val actionBarView: DynamicActionBarView
        get() = binding.actionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
    }
}
