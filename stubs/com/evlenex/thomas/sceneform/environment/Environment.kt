// Stand-in for com.evlenex.thomas.sceneform.environment.Environment (the Sceneform fork's
// environment, not served by Maven Central): the image-based lighting of a scene. Only the type
// is used.
package com.evlenex.thomas.sceneform.environment

open class Environment
