/*
 * Start-screen view contract; it adds nothing beyond LirErrorView.
 */
package com.garnoto.tile.lir

interface LirStartView : LirErrorView
