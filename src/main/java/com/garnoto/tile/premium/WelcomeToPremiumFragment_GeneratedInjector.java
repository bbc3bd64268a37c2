package com.garnoto.tile.premium;

/**
 * Injection entry point for WelcomeToPremiumFragment, called from Hilt_WelcomeToPremiumFragment's
 * onAttach behind its injected flag.
 */
public interface WelcomeToPremiumFragment_GeneratedInjector {
  void injectWelcomeToPremiumFragment(WelcomeToPremiumFragment welcomeToPremiumFragment);
}
