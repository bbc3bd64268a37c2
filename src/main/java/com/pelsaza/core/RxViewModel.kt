/*
 * ViewModel base that disposes everything added to disposables once onCleared runs.
 */
package com.pelsaza.core

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class RxViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
    }
}
