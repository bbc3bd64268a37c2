// Stand-in for com.google.ar.sceneform.Node (Sceneform, not served by Maven Central): a node of the
// scene graph with a parent, a local position and rotation, a world position derived through its
// parents (scale is not modelled), and a renderable. Nothing is drawn here.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {
    private NodeParent parent;
    private Vector3 localPosition = new Vector3();
    private Quaternion localRotation = Quaternion.identity();
    private Renderable renderable;

    public Node() {
    }

    /** Moves this node under parent; null detaches it. */
    public void setParent(NodeParent parent) {
        if (parent == this.parent) {
            return;
        }
        if (this.parent != null) {
            this.parent.onRemoveChild(this);
        }
        this.parent = parent;
        if (parent != null) {
            parent.onAddChild(this);
        }
    }

    /** The parent node; null when the parent is the scene or there is none. */
    public Node getParent() {
        return parent instanceof Node ? (Node) parent : null;
    }

    public Scene getScene() {
        NodeParent p = parent;
        while (p instanceof Node) {
            p = ((Node) p).parent;
        }
        return p instanceof Scene ? (Scene) p : null;
    }

    public Vector3 getLocalPosition() {
        return new Vector3(localPosition);
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = new Vector3(position);
    }

    public Quaternion getLocalRotation() {
        return new Quaternion(localRotation.x, localRotation.y, localRotation.z, localRotation.w);
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = new Quaternion(rotation.x, rotation.y, rotation.z, rotation.w);
    }

    public Vector3 getWorldPosition() {
        Node parentNode = getParent();
        if (parentNode == null) {
            return getLocalPosition();
        }
        return Vector3.add(parentNode.getWorldPosition(),
                Quaternion.rotateVector(parentNode.getWorldRotation(), localPosition));
    }

    public void setWorldPosition(Vector3 position) {
        Node parentNode = getParent();
        if (parentNode == null) {
            setLocalPosition(position);
            return;
        }
        Quaternion r = parentNode.getWorldRotation();
        Quaternion inverse = new Quaternion(-r.x, -r.y, -r.z, r.w);
        localPosition = Quaternion.rotateVector(inverse, Vector3.subtract(position, parentNode.getWorldPosition()));
    }

    public Quaternion getWorldRotation() {
        Node parentNode = getParent();
        if (parentNode == null) {
            return getLocalRotation();
        }
        return Quaternion.multiply(parentNode.getWorldRotation(), localRotation);
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }
}
