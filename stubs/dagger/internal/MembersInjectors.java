// Stand-in for dagger.internal.MembersInjectors, which older Dagger releases held and the served
// Dagger (2.42) no longer has; the generated factories still call it.
package dagger.internal;

import dagger.MembersInjector;

public final class MembersInjectors {
  private MembersInjectors() {}

  /** Injects the members of {@code instance} and returns it. */
  public static <T> T injectMembers(MembersInjector<T> membersInjector, T instance) {
    membersInjector.injectMembers(instance);
    return instance;
  }
}
