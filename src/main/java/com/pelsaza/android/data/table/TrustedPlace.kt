/*
 * Describes a user's labeled place as a circular area, with an address and one of the type
 * constants below.
 */
package com.pelsaza.android.data.table

interface TrustedPlace : RadialArea {
    val id: String
    val userUuid: String
    val label: String
    @TrustedPlaceType
    val type: String
    val address: String

    override val latitude: Double
    override val longitude: Double
    override val radius: Float

    /**
     * These are the only values TrustedPlaceType accepts for type.
     */
    companion object {
        const val WORK = "WORK"
        const val HOME = "HOME"
        const val OTHER = "OTHER"
        const val SCHOOL = "SCHOOL"
    }
}
