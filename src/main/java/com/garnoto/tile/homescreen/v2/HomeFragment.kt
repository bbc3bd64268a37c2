package com.garnoto.tile.homescreen.v2

/**
 * Fully qualified JVM name; moving or renaming HomeFragment changes this string.
 */
val homeFragmentName = HomeFragment::class.java.name
