/*
 * Runnable that notifies every listener in the iterable: method 0 calls onUpdatesStopped, and any
 * other value calls onUpdatesStarted.
 */
package app.location

import com.pelsaza.android.location.LocationListeners

class LocationListenersNotifier(
    private val listeners: LocationListeners,
    private val method: Int
) : Runnable {

  override fun run() {
    when (method) {
      0 -> listeners.getIterable().forEach {
        it.onUpdatesStopped()
      }
      else -> listeners.getIterable().forEach {
        it.onUpdatesStarted()
      }
    }
  }
}
