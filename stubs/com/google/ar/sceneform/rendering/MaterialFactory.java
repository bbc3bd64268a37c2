// Stand-in for com.google.ar.sceneform.rendering.MaterialFactory (Sceneform, not served by Maven
// Central): makes a material of one colour (nothing is compiled for a GPU here).
package com.google.ar.sceneform.rendering;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public final class MaterialFactory {
    private MaterialFactory() {
    }

    public static CompletableFuture<Material> makeOpaqueWithColor(Context context, Color color) {
        return CompletableFuture.completedFuture(new Material(color));
    }
}
