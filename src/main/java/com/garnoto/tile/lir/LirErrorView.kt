package com.garnoto.tile.lir

import android.view.View
import androidx.lifecycle.Lifecycle
import dagger.MembersInjector

/**
 * A screen of the lir flow that shows request errors; LirErrorViewMixin does the work.
 */
interface LirErrorView {

    fun showError(error: Throwable)

    fun bindErrorView(
        injector: MembersInjector<LirErrorViewMixin>,
        lifecycle: Lifecycle,
        view: View? = null,
        onError: () -> Unit = {},
    )
}
