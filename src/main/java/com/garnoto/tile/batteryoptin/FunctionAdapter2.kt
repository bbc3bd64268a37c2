/*
 * Lets one Kotlin function stand in for several callback interfaces. Every override passes its
 * argument straight to that function. Only apply and test use the result: apply casts it by kind
 * (0 expects a SingleSource, any other kind a ShippingAddressInfo), and test treats it as a
 * Boolean.
 */
package com.garnoto.tile.batteryoptin

import com.google.android.play.core.tasks.OnSuccessListener
import com.pelsaza.android.data.objectbox.invokeFilter
import io.objectbox.query.QueryFilter
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts a Kotlin function to the callback interfaces of RxJava, Play Core, Play Services and ObjectBox.
 */
class FunctionAdapter2(
  val kind: Int,
  val function: (Any?) -> Any?
) : Function<Any?, Any?>,
  Consumer<Any?>,
  Predicate<Any?>,
  OnSuccessListener<Any?>,
  com.google.android.gms.tasks.OnSuccessListener<Any?>,
  QueryFilter<Any?> {

  override fun apply(t: Any): Any? = when (kind) {
    0 -> function.invoke(t) as SingleSource<*>
    else -> function.invoke(t) as ShippingAddressInfo
  }

  /**
   * The function must return a Boolean here, or the cast throws ClassCastException.
   */
  override fun test(t: Any): Boolean = function.invoke(t) as Boolean

  override fun keep(t: Any?) = invokeFilter(function, t)

  /**
   * The function's return value is ignored in both listener callbacks.
   */
  override fun onSuccess(result: Any?) {
    function.invoke(result)
  }

  override fun accept(t: Any?) {
    function.invoke(t)
  }
}
