package com.garnoto.tile.responsibilities;

public interface LostModeMessageDelegate {

    /**
     * Message and title are stored separately, each keyed by Tile UUID.
     */
    void saveLostModeMessage(String tileUuid, String lostModeMessage);
    String getLostModeMessage(String tileUuid);
    void setLostModeTitle(String tileUuid, String lostModeTitle);
    String getLostModeTitle(String tileUuid);
    /**
     * The contact phone number shown with the lost-mode message, keyed by Tile UUID.
     */
    void savePhoneNumber(String tileUuid, String phoneNumber);
    String getPhoneNumber(String tileUuid);
}
