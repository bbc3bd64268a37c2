// Stand-in for com.google.ar.sceneform.rendering.Material (Sceneform, not served by Maven Central):
// a material by its colour.
package com.google.ar.sceneform.rendering;

public class Material {
    private final Color color;

    Material(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
