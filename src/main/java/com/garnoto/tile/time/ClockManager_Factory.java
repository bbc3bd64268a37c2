/*
 * Creates a new ClockManager on every get() call from five injected providers. Four are resolved
 * at once. The app-policies delegate is wrapped with DoubleCheck.lazy, so its provider is only
 * called when the manager first asks for it, and that one instance is reused afterwards.
 */
package com.garnoto.tile.time;

import android.content.SharedPreferences;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ClockManager_Factory implements Provider {
   public final Provider<ClockChangeNotifier> clockChangeNotifier;
   public final Provider<SharedPreferences> sharedPreferences;
   public final Provider<SystemClockWrapper> systemClockWrapper;
   public final Provider<TimestampResolver> timestampResolver;
   public final Provider<AppPoliciesDelegate> appPoliciesDelegate;

   /**
    * Parameter order differs from field order; get() passes values in parameter order, starting
    * with the system clock wrapper.
    */
   public ClockManager_Factory(Provider<SystemClockWrapper> systemClockWrapper, Provider<SharedPreferences> sharedPreferences, Provider<ClockChangeNotifier> clockChangeNotifier, Provider<TimestampResolver> timestampResolver, Provider<AppPoliciesDelegate> appPoliciesDelegate) {
      this.systemClockWrapper = systemClockWrapper;
      this.sharedPreferences = sharedPreferences;
      this.clockChangeNotifier = clockChangeNotifier;
      this.timestampResolver = timestampResolver;
      this.appPoliciesDelegate = appPoliciesDelegate;
   }

   @Override
   public Object get() {
      // No instance is cached here, so each call yields a separate ClockManager.
      return new ClockManager(this.systemClockWrapper.get(), this.sharedPreferences.get(), this.clockChangeNotifier.get(), this.timestampResolver.get(), DoubleCheck.lazy(this.appPoliciesDelegate));
   }
}
