/*
 * Hosts the find-your-phone flow in one container. onCreate injects and attaches
 * FindYourPhoneNavController, reads the FLOW extra and, on a fresh start, asks the controller to
 * open that flow. The controller calls back through FindYourPhoneHost to swap fragments, and
 * onPhoneActionSelected moves on to the ringtone-done screen.
 */
package com.garnoto.tile.findyourphone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garnoto.tile.R
import com.garnoto.tile.activities.BaseActivity
import com.garnoto.tile.sound.SoundProvider
import javax.inject.Inject

class FindYourPhoneActivity: BaseActivity(), FindYourPhoneHost, ManagePhoneInteractionListener {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, FindYourPhoneActivity::class.java).apply {
                // This value must match the string navigateToFlow checks; with any other value, no
                // fragment is shown.
                putExtra("FLOW", "MANAGE_PHONE")
            }
        }

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        fun hideRingtoneContainer(
            containerManagePhoneRingtone: View,
            soundProvider: SoundProvider,
            txtSongName: TextView,
            newIcon: View
        ) {
            containerManagePhoneRingtone.visibility = View.GONE
        }
    }

    @Inject
    lateinit var navController: FindYourPhoneNavController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        activityComponent().inject(this)
        navController.attach(this)
        val flow = intent.getStringExtra("FLOW")
        // A missing extra throws IllegalArgumentException, so every launch must use createIntent
        // or set FLOW itself.
        require(flow != null)
        // After recreation, the fragment manager restores the existing fragments, so navigating
        // again would replace them and reset the flow.
        if (savedInstanceState == null) {
            navController.navigateToFlow(flow)
        }
    }

    override fun onPhoneActionSelected() {
        navController.navigateToRingtoneDone()
    }

    override fun showManagePhoneRingtone() {
        // The first screen is not on the back stack, so pressing back there leaves the activity.
        addFragment(ManagePhoneRingtoneFragment.newInstance(), false, tag = ManagePhoneRingtoneFragment.TAG)
    }

    override fun showChangeRingtoneDone() {
        // The done screen goes on the back stack, so navigateBack from it returns to the ringtone
        // screen.
        addFragment(ChangeRingtoneDoneFragment.newInstance(), true, tag = ChangeRingtoneDoneFragment.TAG)
    }

    /**
     * replace swaps out whatever is in container_child. The same tag names both the fragment and
     * its back stack entry.
     */
    private fun addFragment(fragment: Fragment, addToBackStack: Boolean, tag: String) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
            .replace(R.id.container_child, fragment, tag)
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag)
        }

        fragmentTransaction.commit()
    }

    override fun getScreenNameForAnalytics(): String {
        return getString(R.string.find_your_phone)
    }

}
