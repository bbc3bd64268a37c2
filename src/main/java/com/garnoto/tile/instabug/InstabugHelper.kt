/*
 * Declares a memberless class whose private constructor blocks construction from outside it.
 */
package com.garnoto.tile.instabug

class InstabugHelper private constructor()
