package com.garnoto.tile.findyourphone;

import dagger.internal.Factory;

/**
 * Dagger factory with no inputs. create() always hands out one shared factory, but get() builds a
 * new FindYourPhoneNavController on each call.
 */
public final class FindYourPhoneNavController_Factory implements Factory<FindYourPhoneNavController> {
  @Override
  public FindYourPhoneNavController get() {
    return newInstance();
  }

  public static FindYourPhoneNavController_Factory create() {
    // Reading InstanceHolder.INSTANCE makes the JVM initialize the holder class on first use, so
    // the shared factory is created once.
    return InstanceHolder.getInstance();
  }

  public static FindYourPhoneNavController newInstance() {
    return new FindYourPhoneNavController();
  }

  public static final class InstanceHolder {
    public static final FindYourPhoneNavController_Factory INSTANCE = new FindYourPhoneNavController_Factory();

    public static FindYourPhoneNavController_Factory getInstance() {
      return INSTANCE;
    }
  }
}
