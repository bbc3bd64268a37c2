/*
 * Hook that receives a TileJob to supply its dependencies.
 */
package com.garnoto.tile.jobmanager;

public interface DependencyInjector {

    void inject(TileJob job);

}
