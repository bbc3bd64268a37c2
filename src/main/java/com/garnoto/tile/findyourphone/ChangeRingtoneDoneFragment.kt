/*
 * Screen confirming the double-tap ringtone change. It inflates its layout and injects
 * ChangeRingtonePresenter, binds the presenter once the views exist, and unbinds it when they are
 * destroyed. Clicks go to the presenter, which calls back into this fragment to go back, finish
 * the activity or fill in text.
 */
package com.garnoto.tile.findyourphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import com.garnoto.tile.fragments.BaseFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.frag_change_ringtone_done.*

class ChangeRingtoneDoneFragment: BaseFragment(), ChangeRingtoneView {

    companion object {
        fun newInstance(): ChangeRingtoneDoneFragment {
            return ChangeRingtoneDoneFragment()
        }

        val TAG = ChangeRingtoneDoneFragment::class.java.name
    }

    @Inject
    lateinit var presenter: ChangeRingtonePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = inflater.inflate(R.layout.frag_change_ringtone_done, container, false)
        // Injection must happen before onViewCreated, which uses presenter; doing it later would
        // read an uninitialized lateinit.
        fragmentComponent().inject(this)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindView calls showRingtoneReady and setDoneButtonText right away. The synthetic views
        // must already be reachable, which is why binding happens here and not in onCreateView.
        presenter.bindView(this)

        view_txt_back.setOnClickListener { presenter.onBackClicked() }
        tvContinue.setOnClickListener { presenter.onContinueClicked() }
        ivClose.setOnClickListener { presenter.onCloseClicked() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with bindView so the presenter stops calling into views that are gone.
        presenter.unbindView()
    }

    override fun navigateBack() {
        // activity is null once the fragment is detached, so navigateBack and close do nothing
        // then.
        activity?.onBackPressed()
    }

    override fun close() {
        activity?.finish()
    }

    override fun showRingtoneReady(displayName: String) {
        txtBody.setText(getString(R.string.ringtone_is_ready, displayName))
    }

    override fun setDoneButtonText() {
        runOnUiThread {
            tvContinue.setText(R.string.done)
        }
    }
}
