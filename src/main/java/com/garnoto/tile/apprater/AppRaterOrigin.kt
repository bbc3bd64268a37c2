package com.garnoto.tile.apprater

/** Defines a set of types that indicate where a app-rater request originated from. */
enum class AppRaterOrigin {
    // The find phone was active and DONE button clicked.
    FIND_THEN_DONE,

    // The find phone was active and phone location button clicked.
    FIND_THEN_BUTTON,

    // The phone was found via reverse ring and DONE button clicked.
    REVERSE_RING
}
