/*
 * Declares the charset feature, off by default, and uses it to pick how raw bytes are turned into
 * a String.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.nio.charset.Charset;

public class CharsetFeatureManager extends FeatureManager {

    public CharsetFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
        super("charset", featureFlagManager, defaultFeatureFlagDataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean("enable", false);
        return bundle;
    }

    @SuppressFBWarnings("DM_DEFAULT_ENCODING") //findbugs annotation
    public String decode(byte[] data) {
        if (isEnabled()) {
            return new String(data, Charset.forName("UTF-8"));
        } else {
            return new String(data);
        }
    }
}
