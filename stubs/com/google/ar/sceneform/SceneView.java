// Stand-in for com.google.ar.sceneform.SceneView (Sceneform, not served by Maven Central): a
// surface view holding a Scene. No renderer runs here: pause and resume change nothing on screen.
package com.google.ar.sceneform;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SceneView extends SurfaceView {
    private final Scene scene = new Scene(this);

    public SceneView(Context context) {
        super(context);
    }

    public SceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Scene getScene() {
        return scene;
    }

    /** A transparent surface lets what lies behind the view show through. */
    public void setTransparent(boolean transparent) {
        getHolder().setFormat(transparent ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE);
        setZOrderOnTop(transparent);
    }

    public void resume() {
    }

    public void pause() {
    }
}
