/*
 * Declares the single method that injects members into a LirActivity.
 */
package com.garnoto.tile.lir;

public interface LirActivity_GeneratedInjector {
  void injectLirActivity(LirActivity lirActivity);
}
