/*
 * Seconds in six hours (21600) and one hour (3600), as Int.
 */
package com.garnoto.tile.apppolicies

import java.util.concurrent.TimeUnit

val sixHoursInSeconds: Int = TimeUnit.HOURS.toSeconds(6).toInt()
val oneHourInSeconds: Int = TimeUnit.HOURS.toSeconds(1).toInt()
