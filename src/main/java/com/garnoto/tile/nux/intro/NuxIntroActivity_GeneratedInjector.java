/*
 * Lets the activity's Hilt component fill NuxIntroActivity's injected members.
 */
package com.garnoto.tile.nux.intro;

public interface NuxIntroActivity_GeneratedInjector {
  void injectNuxIntroActivity(NuxIntroActivity activity);
}
