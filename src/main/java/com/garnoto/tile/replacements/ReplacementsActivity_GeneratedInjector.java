/*
 * Injection entry point that the Hilt activity base casts its component to.
 */
package com.garnoto.tile.replacements;

public interface ReplacementsActivity_GeneratedInjector {
  public void injectReplacementsActivity(ReplacementsActivity activity);
}
