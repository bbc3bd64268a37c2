/*
 * Entry point the Hilt component implements to fill the feedback activity's fields.
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

public interface LeftHomeWithoutXFeedbackActivity_GeneratedInjector {
  void injectActivity(LeftHomeWithoutXFeedbackActivity activity);
}
