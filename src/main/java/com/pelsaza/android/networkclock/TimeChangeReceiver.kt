/*
 * Relays system time, date and time-zone change broadcasts to every Callback in callbacks. No
 * broadcast arrives until registerReceiver has been called. Because callbacks is a plain mutable
 * set, adding the same callback twice keeps one entry.
 */
package com.pelsaza.android.networkclock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class TimeChangeReceiver(
  private val context: Context,
) : BroadcastReceiver() {
  val callbacks = mutableSetOf<Callback>()

  override fun onReceive(context: Context, intent: Intent) {
    callbacks.forEach { callback ->
      callback.onTimeChanged()
    }
  }

  /**
   * Listens for changes of the system time, date and time zone.
   */
  fun registerReceiver() {
    context.registerReceiver(this, IntentFilter().apply {
      addAction(Intent.ACTION_TIME_CHANGED)
      addAction(Intent.ACTION_DATE_CHANGED)
      addAction(Intent.ACTION_TIMEZONE_CHANGED)
    })
  }

  fun interface Callback {
    fun onTimeChanged()
  }
}
