package com.garnoto.tile.nux.intro;

/**
 * The generated fragment component implements this interface to fill IntroNuxFragment's members.
 */
public interface IntroNuxFragment_GeneratedInjector {
  void injectIntroNuxFragment(IntroNuxFragment fragment);
}
