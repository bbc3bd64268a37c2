/*
 * Creates a ReplacementsNavigator from a String and a ReplacementsManager, each taken from its
 * provider on every get().
 */
package com.garnoto.tile.replacements;

import javax.inject.Provider;

public final class ReplacementsNavigator_Factory implements Provider<ReplacementsNavigator> {
  /**
   * Any String binding fits this type; the value is passed through unchanged, so its meaning comes
   * from whoever supplies the provider.
   */
  public final Provider<String> stringProvider;

  public final Provider<ReplacementsManager> replacementsManagerProvider;

  public ReplacementsNavigator_Factory(Provider<String> stringProvider,
      Provider<ReplacementsManager> replacementsManagerProvider) {
    this.stringProvider = stringProvider;
    this.replacementsManagerProvider = replacementsManagerProvider;
  }

  @Override
  public ReplacementsNavigator get() {
    return new ReplacementsNavigator(stringProvider.get(), replacementsManagerProvider.get());
  }
}
