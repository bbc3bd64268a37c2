package com.pelsaza.android.networkclock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The context and intent passed in are not read; every broadcast fires every callback.
 */
class TimeChangeReceiver(
  private val context: Context,
) : BroadcastReceiver() {
  /**
   * A set, so the same callback instance fires only once per broadcast.
   */
  private val callbacks = mutableSetOf<Callback>()

  override fun onReceive(context: Context, intent: Intent) {
    callbacks.forEach { callback ->
      callback.onTimeChanged()
    }
  }

  interface Callback {
    fun onTimeChanged()
  }
}
