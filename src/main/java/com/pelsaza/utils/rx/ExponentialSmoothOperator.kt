/*
 * Smooths a Float stream exponentially: each output is the factor times the new input plus (1 −
 * factor) times the previous output. apply wraps the downstream observer in one that keeps the
 * last emitted value, so each subscription has its own history. Subscribe, complete and error
 * events pass straight through.
 */
package com.pelsaza.utils.rx

import io.reactivex.ObservableOperator
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Operator used to run an exponential smooth over an [Observable] that emits [Float] values
 *
 * @param smoothingFactor is the smoothing factor to apply to the observable, in the range (0, 1]
 */
class ExponentialSmoothOperator(
    private val smoothingFactor: Float
) : ObservableOperator<Float, Float> {

    /**
     * A factor of 1 makes each output equal its input. Values outside (0, 1] are rejected at
     * construction.
     */
    init {
        if (smoothingFactor <= 0) {
            throw IllegalArgumentException("smoothingFactor must be greater than zero.")
        }
        if (smoothingFactor > 1) {
            throw IllegalArgumentException("smoothingFactor must be less than or equal to one.")
        }
    }

    override fun apply(downstream: Observer<in Float>): Observer<in Float> {
        return object : Observer<Float> {
            private var previous: Float? = null

            override fun onSubscribe(d: Disposable) {
                downstream.onSubscribe(d)
            }

            private fun smooth(value: Float) {
                // The first item is emitted unchanged. For example, with factor 0.5, previous 10
                // and input 20, the output is 15.
                val newValue: Float = previous?.let {
                    (smoothingFactor * value) + (1 - smoothingFactor) * it
                } ?: value

                downstream.onNext(newValue)
                previous = newValue
            }

            override fun onNext(t: Float) {
                smooth(t)
            }

            override fun onComplete() {
                downstream.onComplete()
            }

            override fun onError(e: Throwable) {
                downstream.onError(e)
            }
        }
    }
}
