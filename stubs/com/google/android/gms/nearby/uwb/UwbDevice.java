// Stand-in for com.google.android.gms.nearby.uwb.UwbDevice (Nearby UWB API of Play services, not
// served by Maven Central): the peer a ranging callback names.
package com.google.android.gms.nearby.uwb;

public class UwbDevice {
}
