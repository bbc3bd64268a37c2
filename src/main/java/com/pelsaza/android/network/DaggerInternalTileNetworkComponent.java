/*
 * Creates an InternalTileNetworkComponent that holds no state or bindings; the builder takes no
 * modules, and each build() returns a new instance.
 */
package com.pelsaza.android.network;

public final class DaggerInternalTileNetworkComponent implements InternalTileNetworkComponent {
  private DaggerInternalTileNetworkComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Builder() {
    }

    public InternalTileNetworkComponent build() {
      return new DaggerInternalTileNetworkComponent();
    }
  }
}
