/*
 * Declares show and dismiss calls for a mini tour, plus a web launch.
 */
package com.garnoto.tile.responsibilities;

public interface FmpMiniTourDelegate {

    void showMiniTour();

    void dismissMiniTour();

    void launchFmpWeb();
}
