package com.garnoto.tile.nodestate;

import javax.inject.Provider;

public final class NodeStateComparator_Factory implements Provider {

  @Override
  public Object get() {
    // A new comparator on each call; it needs no dependencies.
    return new NodeStateComparator();
  }

  public static final class InstanceHolder {
    public static final NodeStateComparator_Factory INSTANCE = new NodeStateComparator_Factory();
  }
}
