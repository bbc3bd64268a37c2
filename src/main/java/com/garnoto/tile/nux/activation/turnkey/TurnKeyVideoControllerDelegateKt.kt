/*
 * Exposes TurnKeyVideoControllerDelegate's fully qualified JVM class name as a top-level constant.
 */
package com.garnoto.tile.nux.activation.turnkey

val turnKeyVideoControllerDelegateClassName = TurnKeyVideoControllerDelegate::class.java.name
