/*
 * Builds the ViewModel for any requested class by passing the fragment's nodeId and
 * DIAGNOSTICS_FIND_CONFIG to the fragment's own viewModelFactory.
 */
package com.pelsaza.android.ar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DiagnosticsFindViewModelFactory(private val fragment: DiagnosticsFindFragment) :
  ViewModelProvider.Factory {
  /**
   * modelClass is ignored, so the result is cast to whatever T the caller asks for.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    fragment.viewModelFactory.create(
      fragment.nodeId, DIAGNOSTICS_FIND_CONFIG
    ) as T
}
