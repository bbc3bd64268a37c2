// Stand-in for com.google.ar.sceneform.rendering.Renderable (Sceneform, not served by Maven
// Central): what a node draws, with its material.
package com.google.ar.sceneform.rendering;

public abstract class Renderable {
    private Material material;

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }
}
