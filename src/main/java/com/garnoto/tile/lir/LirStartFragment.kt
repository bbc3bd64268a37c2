/*
 * Hosts the start screen of this flow: it inflates the start layout, binds an error-view helper
 * and then the presenter to its own lifecycle, and returns the view. Both error methods forward
 * unchanged to one private LirErrorViewMixin, so the presenter's showError calls land in that
 * helper.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.garnoto.tile.R
import dagger.MembersInjector
import javax.inject.Inject

class LirStartFragment : Hilt_LirStartFragment(), LirStartView, LirErrorView {

    @Inject lateinit var presenter: LirStartPresenter
    @Inject lateinit var lirErrorViewInjector: MembersInjector<LirErrorViewMixin>

    /**
     * Built along with the fragment, before injection runs; it only gets its injector later
     * through bindErrorView.
     */
    private val errorViewMixin = LirErrorViewMixin()

    override fun showError(error: Throwable) {
        errorViewMixin.showError(error)
    }

    override fun bindErrorView(
        injector: MembersInjector<LirErrorViewMixin>,
        lifecycle: Lifecycle,
        view: View?,
        onError: () -> Unit
    ) {
        errorViewMixin.bindErrorView(injector, lifecycle, view, onError)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.frag_start_lir, container, false)
        // view and onError keep their default values
        bindErrorView(lirErrorViewInjector, lifecycle)
        presenter.bind(this, lifecycle)

        return view
    }
}
