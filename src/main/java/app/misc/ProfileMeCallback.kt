/*
 * Completes a Graph request: when response.c is set, its j value goes to onFailure; otherwise
 * response.d, which checkNotNull requires to be non-null, is stored in ProfileInformationCache.a
 * under accessToken before onSuccess receives it.
 */
package app.misc

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.ProfileInformationCache
import com.facebook.internal.Utility

class ProfileMeCallback(private val callback: Utility.GraphMeRequestWithCacheCallback, private val accessToken: String) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        val error = response.c
        if (error != null) {
            callback.onFailure(error.j)
        } else {
            val jsonObject = checkNotNull(response.d)
            ProfileInformationCache.a.put(accessToken, jsonObject)
            callback.onSuccess(jsonObject)
        }
    }
}
