/*
 * Each call builds a new serialized BehaviorSubject of TransitionState, returned as Any.
 */
package com.pelsaza.android.ar

import io.reactivex.subjects.BehaviorSubject

internal object TransitionEffectsSubjectProvider : () -> Any {
    override fun invoke(): Any {
        return BehaviorSubject.create<TransitionState>().toSerialized()
    }
}
