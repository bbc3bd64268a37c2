/*
 * Abstracts storage of two counts, tilers and tiles, that community cards read and write through
 * paired getters and setters.
 */
package com.garnoto.tile.community;

public interface CommunityCardInfoProvider {

    public void setNumberOfTilers(int numberOfTilers);

    public void setNumberOfTiles(int numberOfTiles);

    public int getNumberOfTilers();

    public int getNumberOfTiles();
}
