/*
 * Sends any request object as a JSON POST and signals completion through a no-argument callback
 * posted to the given Handler. The reply comes from inputStream on a 2xx status and from
 * errorStream otherwise. It is read to the end and then discarded, so neither the status nor the
 * content reaches the caller. The callback is posted once per run, whether the exchange succeeds
 * or throws.
 */
package com.bratavia.berbixverify

import android.os.Handler
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL

internal class BrataviaVoidRequestRunnable<Request : Any>(
    private val api: BrataviaAPI,
    private val params: Request,
    private val path: String,
    private val headers: LinkedHashMap<String, String>,
    private val handler: Handler,
    private val callback: () -> Unit
) : Runnable {

    private val method: BrataviaAPI.Method = BrataviaAPI.Method.POST

    override fun run() {
        val requestAdapter = api.moshi.adapter(params.javaClass)
        val paramsJSON = requestAdapter.toJson(params)
        val connection = FirebasePerfUrlConnection.instrument(URL(path).openConnection()) as HttpURLConnection
        connection.doInput = true
        connection.doOutput = true
        connection.useCaches = false
        connection.requestMethod = method.name
        connection.connectTimeout = api.connectTimeout
        connection.readTimeout = api.readTimeout
        headers.forEach { (key, value) ->
            connection.setRequestProperty(key, value)
        }
        connection.addRequestProperty("Content-Type", "application/json")
        // This is the byte length of the UTF-8 body, which can be larger than its character count.
        connection.addRequestProperty("Content-Length", paramsJSON.toByteArray().size.toString())
        try {
            val wr = DataOutputStream(connection.outputStream)
            wr.write(paramsJSON.toByteArray())
            wr.flush()
            wr.close()
            val reader: BufferedReader
            // Reading responseCode waits for the server's reply; any exception here goes to the
            // catch below.
            if (connection.responseCode in 200..299) {
                reader = connection.inputStream.bufferedReader()
            } else {
                reader = connection.errorStream.bufferedReader()
            }
            // The text is dropped; the call only drains the stream before use closes it.
            reader.use(BufferedReader::readText)
        } catch (exception: Exception) {
            // On failure, as on success, callback is posted to handler.
            handler.post(callback)
            return
        }
        handler.post(callback)
    }
}
