package com.garnoto.tile.dialogs;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Singleton-component entry point through which EndpointDialog asks for its members. The
 * component's injectEndpointDialog fills apiEndpoints.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface EndpointDialog_GeneratedInjector {
  void injectEndpointDialog(EndpointDialog dialog);
}
