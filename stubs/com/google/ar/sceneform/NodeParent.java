// Stand-in for com.google.ar.sceneform.NodeParent (Sceneform, not served by Maven Central): what
// holds child nodes (a Scene or a Node).
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeParent {
    private final List<Node> children = new ArrayList<>();

    public final void addChild(Node child) {
        child.setParent(this);
    }

    final void onAddChild(Node child) {
        children.add(child);
    }

    final void onRemoveChild(Node child) {
        children.remove(child);
    }
}
