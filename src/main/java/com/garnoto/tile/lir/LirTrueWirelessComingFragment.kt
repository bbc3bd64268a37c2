/*
 * Shows a static screen inflated from a layout, under an action bar titled with the premium
 * protect string, whose back button is handed to the presenter, which navigates up. The presenter
 * is a lateinit field filled by the app component's inject call in onCreate, so that call has to
 * run before any back tap reaches onActionBarBackClicked.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.views.DynamicActionBarView

class LirTrueWirelessComingFragment : ActionBarBaseFragment() {

    lateinit var presenter: LirTrueWirelessComingPresenter

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.setButtons(DEFAULT_BUTTONS)
        actionBarView.setActionBarTitle(getString(R.string.prem_feature_protect))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAppComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the inflated view is only returned here and the framework
        // attaches it to the container.
        return inflater.inflate(
            R.layout.lir_true_wireless_coming_fragment, container, false
        )
    }

    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        // A tap on the bar's back chevron has the presenter pop this screen through the navigator.
        presenter.goBack()
    }

    private var viewCache: HashMap<Any, Any>? = null

    override fun clearViews() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object {
        /**
         * The tag is the class's fully qualified name, so it is the same for every instance, and
         * newInstance takes no arguments because the screen needs none.
         */
        private val fragmentTag: String = LirTrueWirelessComingFragment::class.java.name
        fun getFragmentTag() = fragmentTag

        fun newInstance() = LirTrueWirelessComingFragment()
    }
}
