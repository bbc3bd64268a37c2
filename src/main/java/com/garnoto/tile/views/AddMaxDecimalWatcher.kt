package com.garnoto.tile.views

/**
 * Keeps what the field takes to at most [maxDecimals] decimals (MaxDecimalWatcher).
 */
fun FontEditText.addMaxDecimalWatcher(maxDecimals: Int) {
    addTextChangedListener(MaxDecimalWatcher(maxDecimals, this))
}
