/*
 * Empty interface: LocationPermissionHelperImpl declares its members directly, not through it.
 */
package com.pelsaza.utils.common

interface LocationPermissionHelper {
}
