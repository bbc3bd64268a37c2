// Stand-in for com.google.ar.sceneform.ux.InstructionsController (Sceneform ux, not served by
// Maven Central): whether the AR instructions are shown.
package com.google.ar.sceneform.ux;

public class InstructionsController {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
