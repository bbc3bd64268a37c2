// Stand-in for com.google.android.filament.utils.Float3 and Float4 (filament-utils, not served by
// Maven Central): float vectors by component.
package com.google.android.filament.utils

data class Float3(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f)

data class Float4(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f, var w: Float = 0.0f)
