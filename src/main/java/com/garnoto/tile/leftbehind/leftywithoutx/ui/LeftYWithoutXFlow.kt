/*
 * Runtime-retained annotation whose companion returns true only for the two add-a-place flow
 * strings, and false for null.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui

@Retention(AnnotationRetention.RUNTIME)
annotation class LeftYWithoutXFlow {
    companion object {
        fun isAddAPlaceFlow(flow: String?) =
            "ADD_A_PLACE" == flow ||
                "SEP_ALERT_ADD_A_PLACE" == flow
    }
}
