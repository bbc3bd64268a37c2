/*
 * Sends one session creation request as a JSON POST and reports the outcome through a callback
 * posted to the given Handler, so the callback runs on that handler's thread while run itself does
 * the blocking network I/O. The request is serialized with the API's Moshi instance and written
 * first. The status code then decides whether the reply is parsed as a BrataviaSessionResponse or
 * a BrataviaStructuredAPIError. Each path posts exactly one result: Success, StructuredError, or
 * TransportError for any thrown exception.
 */
package com.bratavia.berbixverify

import android.os.Handler
import com.bratavia.berbixverify.datatypes.requests.SessionCreationRequest
import com.bratavia.berbixverify.datatypes.responses.BrataviaSessionResponse
import com.bratavia.berbixverify.datatypes.responses.BrataviaStructuredAPIError
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL

internal class BrataviaResponseRequestRunnable(
    private val api: BrataviaAPI,
    private val params: SessionCreationRequest,
    private val path: String,
    private val headers: LinkedHashMap<String, String>,
    private val handler: Handler,
    private val callback: (result: BrataviaResponse<BrataviaSessionResponse, BrataviaStructuredAPIError>) -> Unit
) : Runnable {

    private val method: BrataviaAPI.Method = BrataviaAPI.Method.POST

    private val responseClass: Class<BrataviaSessionResponse> = BrataviaSessionResponse::class.java

    override fun run() {
        // The adapter is looked up from the runtime class of params, not from a declared type.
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
        // Content-Length counts encoded bytes, not characters: toByteArray uses UTF-8, so the body
        // {"a":"é"} gives 10, not 9.
        connection.addRequestProperty("Content-Length", paramsJSON.toByteArray().size.toString())
        try {
            val wr = DataOutputStream(connection.outputStream)
            wr.write(paramsJSON.toByteArray())
            wr.flush()
            wr.close()
        } catch (exception: Exception) {
            // A failure while connecting or writing the body ends the run here, before any status
            // is read.
            handler.post {
                callback(BrataviaResponse.TransportError(exception))
            }
            return
        }
        try {
            // Statuses 200 through 299 read the body from inputStream; every other status reads
            // errorStream and is treated as a structured error.
            val status = connection.responseCode
            val resultJSON: String
            if (status in 200..299) {
                resultJSON = connection.inputStream.bufferedReader().use(BufferedReader::readText)
            } else {
                resultJSON = connection.errorStream.bufferedReader().use(BufferedReader::readText)
                val requestAdapter = api.moshi.adapter(BrataviaStructuredAPIError::class.java)
                // If the error body parses to null, !! throws and the outer catch reports a
                // TransportError instead.
                val apiError = requestAdapter.fromJson(resultJSON)!!
                handler.post {
                    callback(BrataviaResponse.StructuredError(apiError))
                }
                return
            }
            val responseAdapter = api.moshi.adapter(responseClass)
            val response = responseAdapter.fromJson(resultJSON)!!
            handler.post {
                callback(BrataviaResponse.Success(response))
            }
        } catch (exception: Exception) {
            // Failures while reading the status or body, or while parsing either JSON, all become
            // TransportError.
            handler.post {
                callback(BrataviaResponse.TransportError(exception))
            }
        }
    }
}
