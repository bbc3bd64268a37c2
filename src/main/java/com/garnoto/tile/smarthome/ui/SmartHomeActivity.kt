/*
 * Hosts the smart home hub screens in a single frame: it shows the list first, then swaps
 * fragments or opens external links in response to interaction events. The view binding supplies
 * the action bar and toast frame to the base activity.
 */
package com.garnoto.tile.smarthome.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.garnoto.tile.R
import com.garnoto.tile.activities.SignedInBaseActivity
import com.garnoto.tile.databinding.ActivityActionbarFrameBinding
import com.garnoto.tile.views.DynamicActionBarView
import kotlin.LazyThreadSafetyMode

class SmartHomeActivity : SignedInBaseActivity(), InteractionListener {

  /**
   * Built once on first access; the NONE mode assumes every access happens on the main thread.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityActionbarFrameBinding.inflate(layoutInflater)
  }

  override fun getSmartActionBar(): DynamicActionBarView = binding.actionBar

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.rootView)

    // The fragment is only added on a fresh start; after recreation the fragment manager restores
    // the existing one, so adding here again would stack a duplicate.
    if (savedInstanceState == null) SmartHomeListFragment().also { fragment ->
      val fragmentTag = SmartHomeListFragment.TAG
      supportFragmentManager.beginTransaction().apply {
        replace(R.id.frame, fragment, fragmentTag)
        commit()
      }
    }
  }

  override fun onInteraction(type: SmartHomeHubListenerType) {
    when (type) {
      is SmartHomeHubListenerType.LinkAccountListener -> {
        // Opens the account linking URL in whatever app handles it; startActivity throws if no app
        // can view this URI.
        val uri = Uri.parse(type.smartHome.accountLinkSupport.linkingUrl)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
      }
      is SmartHomeHubListenerType.SmartHomeDetail -> {
        val smartHomeId = type.item.id
        SmartHomeDetailFragment().also { fragment ->
          fragment.arguments = bundleOf(
              "smart_home_id" to smartHomeId
          )

          // Start the fragment
          val fragmentTag = SmartHomeDetailFragment.TAG
          supportFragmentManager.beginTransaction().also {
            it.replace(R.id.frame, fragment, fragmentTag)
            // Only the detail transaction goes on the back stack, so Back returns to the list,
            // while Back from the list leaves the activity.
            it.addToBackStack(fragmentTag)
            it.commit()
          }
        }
      }
      is SmartHomeHubListenerType.GoToSmartHomeApp -> {
        val uri = Uri.parse(type.smartHome.accountLinkSupport.manageAccountUrl)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
      }
    }
  }

  override fun getActionBarTitle(): String = getString(R.string.smart_home_hub)

  override fun getToastFrame(): FrameLayout = binding.frameToast.root

  companion object {
    const val DEFAULT_VALUE = 0

    /**
     * Launches the hub with a plain intent that carries no extras.
     */
    fun start(context: Context) {
      val intent = Intent(context, SmartHomeActivity::class.java)
      context.startActivity(intent)
    }
  }
}
