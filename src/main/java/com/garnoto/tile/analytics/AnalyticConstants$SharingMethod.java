package com.garnoto.tile.analytics;

/**
 * Each constant carries a display label. Renaming a constant leaves its label unchanged, while
 * editing the string changes the reported value.
 */
public enum AnalyticConstants$SharingMethod {
    EMAIL("Email"),
    CONTACTS("Contacts"),
    LINK("Link"),
    FACEBOOK("Facebook");

    public final String label;

    private AnalyticConstants$SharingMethod(String label) {
        this.label = label;
    }
}
