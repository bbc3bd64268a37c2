/*
 * Holds analytics enums: the sharing methods, each with a fixed label string, and a
 * command/response direction.
 */
package com.garnoto.tile.analytics;

public final class AnalyticConstants {

    public enum SharingMethod {
        EMAIL("Email"),
        CONTACTS("Contacts"),
        LINK("Link"),
        FACEBOOK("Facebook");

        public final String label;

        private SharingMethod(String label) {
            this.label = label;
        }
    }

    public enum ToaDirection {
        CMD,
        RSP;

        private ToaDirection() {
        }
    }
}
