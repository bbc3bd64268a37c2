/*
 * Material shapes set positionally: small components are circles, medium get corners rounded by 4
 * percent, and large are square.
 */
package com.pelsaza.core.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes

val shapes = Shapes(
    CircleShape,
    RoundedCornerShape(4),
    RoundedCornerShape(0)
)
