// Stand-in for com.google.ar.sceneform.FrameTime (Sceneform, not served by Maven Central): the time
// of a scene update, passed to update listeners (which are never called here).
package com.google.ar.sceneform;

public class FrameTime {
}
