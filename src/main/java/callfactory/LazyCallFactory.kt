package callfactory

import dagger.Lazy
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A call factory that gets its OkHttpClient from the lazy wrapper only when the first call is
 * made.
 */
class LazyCallFactory(private val client: Lazy<OkHttpClient>, private val kind: Int) : Call.Factory {
    override fun newCall(request: Request): Call = client.get().newCall(request)
}
