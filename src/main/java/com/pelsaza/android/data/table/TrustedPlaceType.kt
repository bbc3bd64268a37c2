/*
 * Limits annotated String values, as checked by lint, to the four TrustedPlace type constants.
 */
package com.pelsaza.android.data.table

import androidx.annotation.StringDef

@StringDef(
    value = [
        TrustedPlace.WORK,
        TrustedPlace.HOME,
        TrustedPlace.OTHER,
        TrustedPlace.SCHOOL
    ]
)
annotation class TrustedPlaceType
