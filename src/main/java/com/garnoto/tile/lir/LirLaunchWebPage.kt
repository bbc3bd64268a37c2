package com.garnoto.tile.lir

/**
 * Implementations decide how the page is shown; callers pass only the address.
 */
interface LirLaunchWebPage {
  /** Launch the provided <code>url</code> in a webpage context. */
  fun launchUrl(url: String)
}
