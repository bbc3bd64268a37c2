/*
 * Declares the injection entry point that Hilt_InAppHelpFragment calls to fill the fragment's
 * fields.
 */
package com.garnoto.tile.support;

public interface InAppHelpFragment_GeneratedInjector {
  void injectInAppHelpFragment(InAppHelpFragment inAppHelpFragment);
}
