/*
 * Provider for ObjectBoxBrowser that holds no dependencies. create() always returns one shared
 * factory, while get() still builds a new browser on every call.
 */
package com.pelsaza.android.data.objectbox;

import javax.inject.Provider;

public final class ObjectBoxBrowser_Factory implements Provider {
  @Override
  public ObjectBoxBrowser get() {
    return newInstance();
  }

  public static ObjectBoxBrowser_Factory create() {
    return InstanceHolder.instance();
  }

  public static ObjectBoxBrowser newInstance() {
    return new ObjectBoxBrowser();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the JVM first initializes InstanceHolder.
     */
    private static final ObjectBoxBrowser_Factory INSTANCE = new ObjectBoxBrowser_Factory();

    private InstanceHolder() {}

    public static ObjectBoxBrowser_Factory instance() {
      return INSTANCE;
    }
  }
}
