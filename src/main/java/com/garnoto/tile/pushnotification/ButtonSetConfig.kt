/*
 * Pairs the primary and secondary button types shown as one set.
 */
package com.garnoto.tile.pushnotification

data class ButtonSetConfig(val primary: ButtonType, val secondary: ButtonType)
