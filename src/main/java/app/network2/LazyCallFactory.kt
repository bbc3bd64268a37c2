package app.network2

import dagger.Lazy
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class LazyCallFactory(
    val client: Lazy<OkHttpClient>,
    val variant: Int,
) : Call.Factory {
    /**
     * Dagger's Lazy builds the client on the first get(), so creating this factory does not build
     * an OkHttpClient.
     */
    override fun newCall(request: Request): Call {
        // Every variant creates the call through the lazily provided client in the same way.
        return when (variant) {
            0 -> client.get().newCall(request)
            1 -> client.get().newCall(request)
            else -> client.get().newCall(request)
        }
    }
}
