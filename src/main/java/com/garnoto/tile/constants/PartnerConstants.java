/*
 * Holds a fixed list of three partner id strings, wrapped read-only so any add or set throws.
 */
package com.garnoto.tile.constants;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface PartnerConstants {

    List<String> partnerIds = Collections.unmodifiableList(Arrays.asList("HERSCHEL_WALLET1", "HERSCHEL_PASSPORT1", "HERSCHEL_KEYCHAIN1"));
}
