/*
 * Contract for any login reply that exposes the signed-in user.
 */
package com.pelsaza.auth.api

import androidx.annotation.Keep
import com.pelsaza.android.network.responses.UserResourceEntry

@Keep
interface LogInResponse {
        val user: UserResourceEntry
}
