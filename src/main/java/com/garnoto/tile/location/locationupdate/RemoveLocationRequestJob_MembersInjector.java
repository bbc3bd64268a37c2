/*
 * Fills the context field of a RemoveLocationRequestJob from a Provider of Context, as a Dagger
 * MembersInjector. create only wraps the provider, and injectMembers must run before the job reads
 * context.
 */
package com.garnoto.tile.location.locationupdate;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveLocationRequestJob_MembersInjector implements MembersInjector<RemoveLocationRequestJob> {
  private final Provider<Context> contextProvider;

  public RemoveLocationRequestJob_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RemoveLocationRequestJob> create(Provider<Context> contextProvider) {
    return new RemoveLocationRequestJob_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(RemoveLocationRequestJob instance) {
    // A null job is refused with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
