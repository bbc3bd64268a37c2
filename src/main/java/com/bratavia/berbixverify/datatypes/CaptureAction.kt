/*
 * Parcelable Action of type CAPTURE that carries one nullable capture string.
 */
package com.bratavia.berbixverify.datatypes

import kotlinx.parcelize.Parcelize

@Parcelize
data class CaptureAction(
        val capture: String?
) : Action(ActionType.CAPTURE)
