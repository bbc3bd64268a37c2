/*
 * Shows a screen where the user picks the phone's ringtone from a list, with a preview played on
 * each pick. onCreateView inflates the layout and injects the adapter and sound provider, then
 * onViewCreated wires the phone action button and fills the list. The host activity must implement
 * ManagePhoneInteractionListener, which is checked in onAttach and dropped in onDetach. Pausing
 * stops any preview and deactivates the sound provider, so sound does not go on once the screen is
 * left.
 */
package com.garnoto.tile.findyourphone

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.sound.SoundProvider
import com.garnoto.tile.views.AutoFitFontTextView
import com.garnoto.tile.views.DynamicActionBarView
import javax.inject.Inject

/**
 * The fragment for managing the phone's ringtone.
 */
class ManagePhoneRingtoneFragment : ActionBarBaseFragment() {

    @Inject
    lateinit var adapter: ManageRingtoneAdapter

    @Inject
    lateinit var soundProvider: SoundProvider

    private var listener: ManagePhoneInteractionListener? = null

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        // Looks the bar up in this fragment's view by id, the same bar getActionBarView returns,
        // rather than using the passed parameter.
        with(requireView().findViewById<DynamicActionBarView>(R.id.dynamicActionBar)) {
            visibility = View.VISIBLE
            setActionBarButtons(DEFAULT_BUTTONS)
            setActionBarTitle(getString(R.string.manage_phone_ringtone))
        }
    }

    private fun setupRecyclerView() {
        val context = this.context

        val viewManager = LinearLayoutManager(context)

        // Needs the view from onCreateView, so this may only run from onViewCreated or later.
        with (requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = viewManager
            adapter = this@ManagePhoneRingtoneFragment.adapter
            // The divider takes the RecyclerView's own context
            addItemDecoration(DividerItemDecoration(this.context, viewManager.orientation))
        }

        // Runs after the adapter is attached so the filled list is shown at once.
        adapter.refreshItems()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any host that does not implement the listener fails here with an exception,
        // so the click handler never needs a host check.
        if (context !is ManagePhoneInteractionListener) {
            throw IllegalArgumentException("Failed requirement.")
        }
        listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.frag_manage_phone_ringtone, container, false)

        // Injection must happen here, before onViewCreated, because setupRecyclerView and onPause
        // read the injected fields.
        getAppComponent().inject(this)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so clicks arriving after detach reach no host; the click handler's safe call
        // turns them into no-ops.
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // Stops the adapter's current preview before the provider is switched off.
        adapter.stopPreview()
        soundProvider.setActive(false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AutoFitFontTextView>(R.id.phoneActionButton).setOnClickListener {
            listener?.onPhoneActionSelected()
        }

        setupRecyclerView()
    }

    override fun onActionBarBackPressed(actionBar: DynamicActionBarView) {
        activity?.onBackPressed()
    }

    override fun getActionBarView(): DynamicActionBarView {
        return requireView().findViewById(R.id.dynamicActionBar)
    }

    companion object {
        val TAG: String = ManagePhoneRingtoneFragment::class.java.name

        fun newInstance(): ManagePhoneRingtoneFragment {
            return ManagePhoneRingtoneFragment()
        }
    }
}
