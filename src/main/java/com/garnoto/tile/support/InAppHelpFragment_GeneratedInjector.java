package com.garnoto.tile.support;

public interface InAppHelpFragment_GeneratedInjector {
  void inject(InAppHelpFragment inAppHelpFragment);
}
