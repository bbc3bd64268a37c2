package com.garnoto.tile.nux.intro

/**
 * Class name of NuxIntroActivity, computed once when the file loads.
 */
private val activityClassName = NuxIntroActivity::class.java.name
