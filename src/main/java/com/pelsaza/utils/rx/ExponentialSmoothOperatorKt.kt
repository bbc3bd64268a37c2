/*
 * Applies ExponentialSmoothOperator with the given factor to a Float Observable via lift.
 */
package com.pelsaza.utils.rx

import io.reactivex.Observable

fun Observable<Float>.exponentialSmooth(smoothFactor: Float): Observable<Float> {
    return lift(ExponentialSmoothOperator(smoothFactor))
}
