package com.garnoto.tile.activities

/**
 * ButterKnife takes one click per frame: a click clears a static flag that a runnable posted on the main
 * looper sets again. Robolectric drops that runnable when a test ends, so a test that ended right after a
 * click would leave clicks off for the next one in the same sandbox.
 */
internal fun enableButterKnifeClicks() {
    butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
}
