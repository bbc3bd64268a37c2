/*
 * Supplies the ReverseRingScanner binding by passing lazy handles to both ReverseRingScannerImpl
 * and LegacyReverseRingScanner into ReverseRingModule.provideReverseRingScanner, and returns that
 * method's result after a null check.
 */
package com.garnoto.tile.reversering;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReverseRingModule_ProvideReverseRingScannerFactory implements Factory<ReverseRingScanner> {
  public final Provider<ReverseRingScannerImpl> reverseRingScannerImpl;

  public final Provider<LegacyReverseRingScanner> legacyReverseRingScanner;

  public ReverseRingModule_ProvideReverseRingScannerFactory(
      Provider<ReverseRingScannerImpl> reverseRingScannerImpl,
      Provider<LegacyReverseRingScanner> legacyReverseRingScanner) {
    this.reverseRingScannerImpl = reverseRingScannerImpl;
    this.legacyReverseRingScanner = legacyReverseRingScanner;
  }

  /**
   * DoubleCheck.lazy defers each Provider until the module calls get() on the Lazy, so an
   * implementation the module never asks for is never built, and the Lazy caches its first value.
   * New Lazy wrappers are made on each call, so that caching lasts only for one returned scanner.
   */
  @Override
  public ReverseRingScanner get() {
    return newInstance(DoubleCheck.lazy(reverseRingScannerImpl), DoubleCheck.lazy(legacyReverseRingScanner));
  }

  public static ReverseRingModule_ProvideReverseRingScannerFactory create(
      Provider<ReverseRingScannerImpl> reverseRingScannerImpl,
      Provider<LegacyReverseRingScanner> legacyReverseRingScanner) {
    return new ReverseRingModule_ProvideReverseRingScannerFactory(reverseRingScannerImpl, legacyReverseRingScanner);
  }

  public static ReverseRingScanner newInstance(Lazy<ReverseRingScannerImpl> reverseRingScannerImpl,
      Lazy<LegacyReverseRingScanner> legacyReverseRingScanner) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(ReverseRingModule.provideReverseRingScanner(reverseRingScannerImpl, legacyReverseRingScanner), "Cannot return null from a non-@Nullable @Provides method");
  }
}
