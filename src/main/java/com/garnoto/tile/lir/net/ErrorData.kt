/*
 * Optional message carried in the result of a server error response.
 */
package com.garnoto.tile.lir.net

import androidx.annotation.Keep

@Keep
data class ErrorData(val message: String?)
