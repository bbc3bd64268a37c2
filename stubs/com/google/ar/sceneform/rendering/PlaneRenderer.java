// Stand-in for com.google.ar.sceneform.rendering.PlaneRenderer (Sceneform, not served by Maven
// Central): whether detected planes are drawn.
package com.google.ar.sceneform.rendering;

public class PlaneRenderer {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
