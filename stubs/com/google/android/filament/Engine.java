// Stand-in for com.google.android.filament.Engine (Filament, not served by Maven Central). No
// native renderer runs here; the engine holds its light manager.
package com.google.android.filament;

public class Engine {
    private final LightManager lightManager = new LightManager();

    private Engine() {
    }

    public static Engine create() {
        return new Engine();
    }

    public LightManager getLightManager() {
        return lightManager;
    }
}
