package com.garnoto.tile.premium.intropurchase;

/**
 * Injection entry point for IntroPurchaseFragment, called from Hilt_IntroPurchaseFragment's
 * onAttach behind its injected flag.
 */
public interface IntroPurchaseFragment_GeneratedInjector {
  void injectIntroPurchaseFragment(IntroPurchaseFragment introPurchaseFragment);
}
