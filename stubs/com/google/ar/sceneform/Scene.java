// Stand-in for com.google.ar.sceneform.Scene (Sceneform, not served by Maven Central): the root of
// a SceneView's nodes and its update listeners. No frames are rendered here, so the listeners are
// never called.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public class Scene extends NodeParent {
    private final SceneView view;
    private final List<OnUpdateListener> onUpdateListeners = new ArrayList<>();

    Scene(SceneView view) {
        this.view = view;
    }

    public void addOnUpdateListener(OnUpdateListener onUpdateListener) {
        if (!onUpdateListeners.contains(onUpdateListener)) {
            onUpdateListeners.add(onUpdateListener);
        }
    }

    public void removeOnUpdateListener(OnUpdateListener onUpdateListener) {
        onUpdateListeners.remove(onUpdateListener);
    }

    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }
}
