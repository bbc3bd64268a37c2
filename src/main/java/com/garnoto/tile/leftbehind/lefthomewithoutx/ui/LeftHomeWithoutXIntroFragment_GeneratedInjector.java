/*
 * Entry point the Hilt component implements to fill the intro fragment's fields.
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

public interface LeftHomeWithoutXIntroFragment_GeneratedInjector {
  void injectLeftHomeWithoutXIntroFragment(LeftHomeWithoutXIntroFragment fragment);
}
