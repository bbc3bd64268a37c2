/*
 * Adapts a ViewModelStoreOwner producer into a function that returns that owner's store; the
 * producer runs again on every invoke, so the owner is never cached.
 */
package com.pelsaza.android.ar.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
