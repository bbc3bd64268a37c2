package com.garnoto.tile.premium;

/**
 * Hilt_SmartAlertSetUpFragment casts its component to this type to inject the fragment once.
 */
public interface SmartAlertSetUpFragment_GeneratedInjector {
  void injectSmartAlertSetUpFragment(SmartAlertSetUpFragment smartAlertSetUpFragment);
}
