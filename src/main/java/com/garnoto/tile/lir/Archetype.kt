/*
 * Lists item categories, each tied to a string resource for its label; ELIGIBLE_ARCHETYPE carries
 * 0 instead of a resource id.
 */
package com.garnoto.tile.lir

import androidx.annotation.StringRes
import com.garnoto.tile.R

enum class Archetype(
    @StringRes
    val labelResId: Int,
) {

    PET(
        labelResId = R.string.lir_registration_category_pet
    ),
    CAR(
        labelResId = R.string.lir_registration_category_car
    ),
    HEALTH(
        labelResId = R.string.lir_registration_category_health
    ),
    OTHER(
        labelResId = R.string.lir_registration_category_other
    ),
    ELIGIBLE_ARCHETYPE(0)
}
