/*
 * Holds only the FwVersion enum, which pairs each constant with a two-decimal version string such
 * as "1.07".
 */
package com.garnoto.tile.responsibilities;

public interface FwConnPolicyDelegate {

    enum FwVersion {
        FW_VERSION_1_0("1.00"),
        FW_VERSION_1_1("1.01"),
        FW_VERSION_1_7("1.07")
      ;
        public String version;

        FwVersion(String version) {
            this.version = version;
        }
    }
}
