/*
 * Module-internal TAG holding the fully qualified Java class name of TrustedPlaceRepository.
 */
package com.garnoto.tile.trustedplace

internal val TAG: String = TrustedPlaceRepository::class.java.name
