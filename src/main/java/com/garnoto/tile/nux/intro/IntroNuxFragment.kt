/*
 * Welcome-screen fragment for the intro flow. It inflates a layout with a swipeable pager and page
 * indicator, logs analytics when the screen is reached and each time a page is selected, and
 * forwards the skip, get-started and sign-in taps to the host activity. The host must implement
 * OnFragmentInteractionListener: onAttach stores it and onDetach clears it, so taps arriving after
 * detach are dropped. Dependencies are injected in onViewCreated before setupPager and the
 * endpoint-option check, which relies on that injection having run.
 */
package com.garnoto.tile.nux.intro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.rd.PageIndicatorView
import com.garnoto.tile.R
import com.garnoto.tile.dialogs.EndpointDialog
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.fragments.BaseFragment
import com.garnoto.tile.views.AutoFitFontTextView
import com.pelsaza.android.analytics.dcs.Dcs

/**
 * Indexed by page modulo 3 in onPageSelected, so it must keep three entries or that lookup goes
 * out of bounds.
 */
private val welcomeScreenNames = arrayOf("welcome_to_tile", "find_with_tile", "together_we_find")

class IntroNuxFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    // Set by the generated injector call in onViewCreated; reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var debugOptionsFeatureManager: DebugOptionsFeatureManager
    private var listener: OnFragmentInteractionListener? = null

    // requireView throws if there is no view yet, so this is called from onViewCreated. The pager
    // is looked up once to bind the page indicator and again to register this fragment for page
    // callbacks.
    fun setupPager() {
        requireView().findViewById<IntroViewPager>(R.id.viewPager)!!
            .setupViewPager(requireView().findViewById<PageIndicatorView>(R.id.tabLayout)!!)

        requireView().findViewById<IntroViewPager>(R.id.viewPager)!!
            .addOnPageChangeListener(this)
    }

    interface OnFragmentInteractionListener {
        fun onGetStartedClicked()
        fun onSignInClicked()
        fun onSkipClicked()
    }

    fun getListener(): OnFragmentInteractionListener? {
        return listener
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(page: Int) {
        // Page 4 maps to index 1 and page 5 to index 2, keeping the index within the three screen
        // names.
        val position = page % 3
        val screenName = welcomeScreenNames[position]

        val event = Dcs.createEvent("DID_SWIPE_NUX_WELCOME_SCREEN", "UserAction", "B")
        event.put("screen_name", screenName)
        event.send()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException when the host context cannot receive the button
        // callbacks.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_intro_nux, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun onEndpointClick() {
        EndpointDialog(context).showDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (generatedComponent() as IntroNuxFragment_GeneratedInjector).injectIntroNuxFragment(this)
        setupPager()

        // Sent each time the view is created, so recreating the view logs the event again.
        Dcs.createEvent("DID_REACH_NUX_WELCOME_SCREEN", "UserAction", "B")
            .send()
        // Safe calls are used because the listener is null once the fragment is detached.
        requireView().findViewById<TextView>(R.id.txt_skip)!!.setOnClickListener {
            listener?.onSkipClicked()
        }
        requireView().findViewById<Button>(R.id.btn_get_started)!!.setOnClickListener {
            listener?.onGetStartedClicked()
        }
        requireView().findViewById<AutoFitFontTextView>(R.id.txt_sign_in)!!.setOnClickListener {
            listener?.onSignInClicked()
        }
        requireView().findViewById<TextView>(R.id.txt_endpoint)!!.setOnClickListener {
            onEndpointClick()
        }

        // GONE rather than INVISIBLE, so the hidden endpoint text takes up no layout space.
        if (debugOptionsFeatureManager.shouldShowEndpointOption()) {
            requireView().findViewById<TextView>(R.id.txt_endpoint)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.txt_endpoint)!!.visibility = View.GONE
        }
    }

    companion object {

        /**
         * NuxIntroActivity uses this as the tag when it adds the fragment.
         */
        private val fragmentClassName = IntroNuxFragment::class.java.name

        fun getFragmentClassName(): String {
            return fragmentClassName
        }

        fun newInstance(): IntroNuxFragment {
            return IntroNuxFragment()
        }
    }
}
