package com.pelsaza.core.permissions.fragments.locationerror

/**
 * The precise-location error screen: NuxLocationErrorFragment is this screen, under the name the
 * permission flow's callers use.
 */
typealias NuxPreciseLocationErrorFragment = NuxLocationErrorFragment
