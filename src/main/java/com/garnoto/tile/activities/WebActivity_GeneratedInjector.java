/*
 * Contract that Hilt_WebActivity casts its generated component to before injecting WebActivity.
 */
package com.garnoto.tile.activities;

public interface WebActivity_GeneratedInjector {
    void injectWebActivity(WebActivity webActivity);
}
