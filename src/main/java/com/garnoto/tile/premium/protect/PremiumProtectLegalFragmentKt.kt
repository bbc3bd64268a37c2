/*
 * Exposes PremiumProtectLegalFragment's fully qualified class name as a package-level value.
 */
package com.garnoto.tile.premium.protect

val className: String = PremiumProtectLegalFragment::class.java.name
