/*
 * Talks to the backend over HttpURLConnection: it opens a session, fetches and answers server-sent
 * directives, and reports errors and events. A successful createSession stores a bearer token in a
 * shared field. Later directive calls put that token in their Authorization header, so
 * createSession must finish first for those calls to be authorized. All bodies go through one
 * Moshi instance built at construction, which maps unknown enum values and unknown type labels to
 * fallbacks instead of failing. Session, error and event calls run on a background thread, and
 * every result is handed back on the main looper.
 */
package com.bratavia.berbixverify

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.bratavia.berbixverify.adapters.BrataviaActionAdapter
import com.bratavia.berbixverify.adapters.BrataviaColorAdapter
import com.bratavia.berbixverify.adapters.BrataviaDateAdapter
import com.bratavia.berbixverify.adapters.BrataviaImageSourceAdapter
import com.bratavia.berbixverify.datatypes.AlertComponent
import com.bratavia.berbixverify.datatypes.AlertStyle
import com.bratavia.berbixverify.datatypes.Alignment
import com.bratavia.berbixverify.datatypes.BrataviaComponentType
import com.bratavia.berbixverify.datatypes.BreadcrumbComponent
import com.bratavia.berbixverify.datatypes.BreadcrumbState
import com.bratavia.berbixverify.datatypes.ButtonComponent
import com.bratavia.berbixverify.datatypes.ButtonStyle
import com.bratavia.berbixverify.datatypes.CameraDirection
import com.bratavia.berbixverify.datatypes.CapturedPhoto
import com.bratavia.berbixverify.datatypes.Component
import com.bratavia.berbixverify.datatypes.ComponentScreenPadding
import com.bratavia.berbixverify.datatypes.DirectiveResponse
import com.bratavia.berbixverify.datatypes.DropdownComponent
import com.bratavia.berbixverify.datatypes.ExtractorType
import com.bratavia.berbixverify.datatypes.FaceOverlay
import com.bratavia.berbixverify.datatypes.Icon
import com.bratavia.berbixverify.datatypes.IconButtonComponent
import com.bratavia.berbixverify.datatypes.IconComponent
import com.bratavia.berbixverify.datatypes.IconOverlay
import com.bratavia.berbixverify.datatypes.IconSize
import com.bratavia.berbixverify.datatypes.ImageComponent
import com.bratavia.berbixverify.datatypes.ImageOutput
import com.bratavia.berbixverify.datatypes.ImageOverlay
import com.bratavia.berbixverify.datatypes.OptionalAlertcomponent
import com.bratavia.berbixverify.datatypes.Output
import com.bratavia.berbixverify.datatypes.OutputConstraint
import com.bratavia.berbixverify.datatypes.OutputType
import com.bratavia.berbixverify.datatypes.Overlay
import com.bratavia.berbixverify.datatypes.OverlayFaceDirection
import com.bratavia.berbixverify.datatypes.OverlayType
import com.bratavia.berbixverify.datatypes.RadioButtonComponent
import com.bratavia.berbixverify.datatypes.RowComponent
import com.bratavia.berbixverify.datatypes.ScanMode
import com.bratavia.berbixverify.datatypes.ScanType
import com.bratavia.berbixverify.datatypes.ScannerOverlay
import com.bratavia.berbixverify.datatypes.SpacerComponent
import com.bratavia.berbixverify.datatypes.SpacerStyle
import com.bratavia.berbixverify.datatypes.StringArrayOutput
import com.bratavia.berbixverify.datatypes.StringOutput
import com.bratavia.berbixverify.datatypes.TextComponent
import com.bratavia.berbixverify.datatypes.TextFieldComponent
import com.bratavia.berbixverify.datatypes.TextFieldStyle
import com.bratavia.berbixverify.datatypes.TextStyle
import com.bratavia.berbixverify.datatypes.WindowStyle
import com.bratavia.berbixverify.datatypes.requests.BrataviaErrorRequest
import com.bratavia.berbixverify.datatypes.requests.BrataviaEventRequest
import com.bratavia.berbixverify.datatypes.requests.SessionCreationRequest
import com.bratavia.berbixverify.datatypes.responses.BrataviaSessionResponse
import com.bratavia.berbixverify.datatypes.responses.BrataviaStructuredAPIError
import com.bratavia.berbixverify.datatypes.responses.SessionType
import com.bratavia.berbixverify.exceptions.BrataviaError
import com.bratavia.berbixverify.exceptions.ExceptionError
import com.bratavia.berbixverify.exceptions.BrataviaStructuredError
import com.bratavia.berbixverify.exceptions.UnexpectedStateError
import com.bratavia.berbixverify.managers.BrataviaStateDelegate
import com.bratavia.berbixverify.util.Either
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import org.json.JSONArray
import org.json.JSONObject
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Holds the token and header settings that every request shares. The delegate receives logged
 * events and the first directive, and configuration supplies the base URL, the customer uid and an
 * optional locale that overrides the constructor one.
 */
class BrataviaAPI internal constructor(
    private val delegate: BrataviaStateDelegate,
    private val applicationName: String,
    private val locale: Locale,
    private val configuration: BrataviaConfiguration
) {

    /**
     * Bearer token from the last successful createSession, written on the main thread by the
     * posted callback. It stays null until then, and while it is null getAuthorizedHeaders adds no
     * Authorization header.
     */
    private var authorization: String? = null

    /**
     * Milliseconds, as HttpURLConnection expects: 10 000 ms to connect and 30 000 ms for each
     * read, applied to every connection opened here.
     */
    private val connectTimeout = 10 * 1000
    private val readTimeout = 30 * 1000

    /**
     * One part of the multipart/form-data body written by sendRequest. name goes in
     * Content-Disposition, a non-null fileName adds a filename attribute, a non-null mimeType adds
     * a Content-Type line, and data is written raw.
     */
    class MultipartParameter(
        val name: String,
        val data: ByteArray,
        val fileName: String? = null,
        val mimeType: String? = null
    )

    /**
     * Built once in init and shared by every request and response, including the companion
     * methods, which reach it through their api argument.
     */
    private val moshi: Moshi

    init {
        val moshiBuilder = Moshi.Builder().apply {
            add(BrataviaActionAdapter())
            add(BrataviaDateAdapter())
            add(BrataviaImageSourceAdapter())
            add(BrataviaColorAdapter())

            // Each enum adapter maps a JSON string that matches no constant to UNKNOWN, so an
            // unfamiliar server value deserializes instead of throwing.
            add(BrataviaComponentType::class.java, EnumJsonAdapter.create(BrataviaComponentType::class.java).withUnknownFallback(
                BrataviaComponentType.UNKNOWN
            ))
            add(SessionType::class.java, EnumJsonAdapter.create(SessionType::class.java).withUnknownFallback(
                SessionType.UNKNOWN
            ))
            add(CameraDirection::class.java, EnumJsonAdapter.create(CameraDirection::class.java).withUnknownFallback(
                CameraDirection.UNKNOWN
            ))
            add(ExtractorType::class.java, EnumJsonAdapter.create(ExtractorType::class.java).withUnknownFallback(
                ExtractorType.UNKNOWN
            ))
            add(OutputType::class.java, EnumJsonAdapter.create(OutputType::class.java).withUnknownFallback(
                OutputType.UNKNOWN
            ))
            add(OutputConstraint::class.java, EnumJsonAdapter.create(OutputConstraint::class.java).withUnknownFallback(
                OutputConstraint.UNKNOWN
            ))
            add(TextStyle::class.java, EnumJsonAdapter.create(TextStyle::class.java).withUnknownFallback(
                TextStyle.UNKNOWN
            ))
            add(TextFieldStyle::class.java, EnumJsonAdapter.create(TextFieldStyle::class.java).withUnknownFallback(
                TextFieldStyle.UNKNOWN
            ))
            add(ButtonStyle::class.java, EnumJsonAdapter.create(ButtonStyle::class.java).withUnknownFallback(
                ButtonStyle.UNKNOWN
            ))
            add(BreadcrumbState::class.java, EnumJsonAdapter.create(BreadcrumbState::class.java).withUnknownFallback(
                BreadcrumbState.UNKNOWN
            ))
            add(Icon::class.java, EnumJsonAdapter.create(Icon::class.java).withUnknownFallback(
                Icon.UNKNOWN
            ))
            add(IconSize::class.java, EnumJsonAdapter.create(IconSize::class.java).withUnknownFallback(
                IconSize.UNKNOWN
            ))
            add(SpacerStyle::class.java, EnumJsonAdapter.create(SpacerStyle::class.java).withUnknownFallback(
                SpacerStyle.UNKNOWN
            ))
            add(ComponentScreenPadding::class.java, EnumJsonAdapter.create(ComponentScreenPadding::class.java).withUnknownFallback(
                ComponentScreenPadding.UNKNOWN
            ))
            add(OverlayType::class.java, EnumJsonAdapter.create(OverlayType::class.java).withUnknownFallback(
                OverlayType.UNKNOWN
            ))
            add(OverlayFaceDirection::class.java, EnumJsonAdapter.create(OverlayFaceDirection::class.java).withUnknownFallback(
                OverlayFaceDirection.UNKNOWN
            ))
            add(WindowStyle::class.java, EnumJsonAdapter.create(WindowStyle::class.java).withUnknownFallback(
                WindowStyle.UNKNOWN
            ))
            add(ScanMode::class.java, EnumJsonAdapter.create(ScanMode::class.java).withUnknownFallback(
                ScanMode.UNKNOWN
            ))
            add(ScanType::class.java, EnumJsonAdapter.create(ScanType::class.java).withUnknownFallback(
                ScanType.UNKNOWN
            ))
            add(Alignment::class.java, EnumJsonAdapter.create(Alignment::class.java).withUnknownFallback(
                Alignment.UNKNOWN
            ))
            add(AlertStyle::class.java, EnumJsonAdapter.create(AlertStyle::class.java).withUnknownFallback(
                AlertStyle.UNKNOWN
            ))

            // Picks the Component subclass from the JSON type field. Labels are the lowercased
            // enum names, so ICON_BUTTON matches "icon_button". A label not listed here yields the
            // default Component of type UNKNOWN rather than an error.
            val componentTypeAdapter = PolymorphicJsonAdapterFactory
                .of(Component::class.java, "type")
                .withSubtype(BreadcrumbComponent::class.java, BrataviaComponentType.BREADCRUMBS.name.lowercase(Locale.ROOT))
                .withSubtype(OptionalAlertcomponent::class.java, BrataviaComponentType.OPTIONAL_ALERT.name.lowercase(Locale.ROOT))
                .withSubtype(AlertComponent::class.java, BrataviaComponentType.ALERT.name.lowercase(Locale.ROOT))
                .withSubtype(TextComponent::class.java, BrataviaComponentType.TEXT.name.lowercase(Locale.ROOT))
                .withSubtype(IconComponent::class.java, BrataviaComponentType.ICON.name.lowercase(Locale.ROOT))
                .withSubtype(ImageComponent::class.java, BrataviaComponentType.IMAGE.name.lowercase(Locale.ROOT))
                .withSubtype(RowComponent::class.java, BrataviaComponentType.ROW.name.lowercase(Locale.ROOT))
                .withSubtype(ButtonComponent::class.java, BrataviaComponentType.BUTTON.name.lowercase(Locale.ROOT))
                .withSubtype(IconButtonComponent::class.java, BrataviaComponentType.ICON_BUTTON.name.lowercase(Locale.ROOT))
                .withSubtype(TextFieldComponent::class.java, BrataviaComponentType.TEXT_FIELD.name.lowercase(Locale.ROOT))
                .withSubtype(SpacerComponent::class.java, BrataviaComponentType.SPACER.name.lowercase(Locale.ROOT))
                .withSubtype(RadioButtonComponent::class.java, BrataviaComponentType.RADIO_BUTTON.name.lowercase(Locale.ROOT))
                .withSubtype(DropdownComponent::class.java, BrataviaComponentType.DROPDOWN.name.lowercase(Locale.ROOT))
                .withDefaultValue(Component(BrataviaComponentType.UNKNOWN))
            add(componentTypeAdapter)

            // Directive outputs use the same scheme, except that STRING_ARRAY takes its label from
            // jsonName instead of name. An unknown label yields an Output of type UNKNOWN.
            val directiveOutputTypeAdapter = PolymorphicJsonAdapterFactory
                .of(Output::class.java, "type")
                .withSubtype(StringOutput::class.java, OutputType.STRING.name.lowercase(Locale.ROOT))
                .withSubtype(ImageOutput::class.java, OutputType.IMAGE.name.lowercase(Locale.ROOT))
                .withSubtype(StringArrayOutput::class.java, OutputType.STRING_ARRAY.jsonName.lowercase(Locale.ROOT))
                .withDefaultValue(Output(OutputType.UNKNOWN))
            add(directiveOutputTypeAdapter)

            // Overlay labels follow the same lowercasing, with an UNKNOWN Overlay for unrecognised
            // labels.
            val overlayTypeAdapter = PolymorphicJsonAdapterFactory
                .of(Overlay::class.java, "type")
                .withSubtype(ImageOverlay::class.java, OverlayType.IMAGE.name.lowercase(Locale.ROOT))
                .withSubtype(IconOverlay::class.java, OverlayType.ICON.name.lowercase(Locale.ROOT))
                .withSubtype(FaceOverlay::class.java, OverlayType.FACE.name.lowercase(Locale.ROOT))
                .withSubtype(ScannerOverlay::class.java, OverlayType.SCANNER.name.lowercase(Locale.ROOT))
                .withDefaultValue(Overlay(OverlayType.UNKNOWN))
            add(overlayTypeAdapter)
        }
        moshi = moshiBuilder.build()
    }

    /**
     * Starts from a fresh default header map on each call and adds Authorization only once
     * createSession has stored a token, so calls made earlier go out without it.
     */
    private fun getAuthorizedHeaders(): LinkedHashMap<String, String> {
        val headers = getDefaultHeaders()
        authorization?.let { headers["Authorization"] = it }
        return headers
    }

    /**
     * Builds a new map on each call with User-Agent and Accept-Language. The locale is read again
     * every time, so the tag reflects configuration.locale as it is when the request is built.
     */
    private fun getDefaultHeaders(): LinkedHashMap<String, String> {
        // The same version string is sent in the body of submitError.
        val version = "3.0.8"
        val systemVersion = Build.VERSION.RELEASE.toString()
        val model = Build.MODEL

        // A model name with spaces has them replaced by underscores. For example, "Pixel 7" on
        // Android 13 gives "BrataviaAndroid/3.0.8 Android/13 Device/Pixel_7 App/<applicationName>".
        val customUserAgent = "BrataviaAndroid/" +
                version +
                " Android/" +
                systemVersion +
                " Device/" +
                model.replace(" ", "_") +
                " App/" +
                applicationName

        var languageTag = ""
        // configuration.locale wins when set; otherwise the locale given to the constructor is
        // used.
        val locale = configuration.locale ?: this.locale
        var lang = locale.language
        var country = locale.country
        var variant = locale.variant
        // The legacy no-NO-NY locale stands for Norwegian Nynorsk
        if (lang == "no" && country == "NO" && variant == "NY") {
            lang = "nn"
            country = "NO"
            variant = ""
        }

        // A language must be 2 to 8 letters, or the tag starts with und. For example, Locale("iw",
        // "IL") passes the check, is remapped below, and ends as "he-IL".
        if (lang.isEmpty() || !lang.matches("\\p{Alpha}{2,8}".toRegex())) {
            lang = "und" // Undetermined language
        } else when (lang) {
            // Map legacy ISO language codes to their current ones
            "iw" -> lang = "he"
            "ji" -> lang = "yi"
            "in" -> lang = "id"
            else -> {}
        }

        // Ignore non-ISO3166 country codes
        if (!country.matches("\\p{Alpha}{2}|\\p{Digit}{3}".toRegex())) {
            country = ""
        }

        // Only keep variants of 5-8 alphanumerics or a digit followed by 3 alphanumerics
        if (!variant.matches("\\p{Alnum}{5,8}|\\p{Digit}\\p{Alnum}{3}".toRegex())) {
            variant = ""
        }

        // Joins the parts with hyphens and skips empty ones. en/US gives "en-US", en/US/POSIX
        // keeps its five-letter variant as "en-US-POSIX", no/NO/NY gives "nn-NO", and an empty
        // language with country 419 gives "und-419".
        val tag = StringBuilder(lang)
        if (country.isNotEmpty()) {
            tag.append('-').append(country)
        }
        if (variant.isNotEmpty()) {
            tag.append('-').append(variant)
        }
        languageTag = tag.toString()
        // LinkedHashMap keeps insertion order, so the callers set these headers on the connection
        // in this order.
        return linkedMapOf(
            "User-Agent" to customUserAgent,
            "Accept-Language" to languageTag,
        )
    }

    /**
     * Opens a session and reports only failures to callback; on success nothing is called back.
     * Instead the token is stored and the first directive, if any, goes to the delegate. The HTTP
     * exchange runs on a one-off background thread, and the outcome is posted to the main looper.
     */
    fun createSession(callback: (BrataviaError) -> Unit) {
        val url = "${configuration.baseUrl ?: "https://api.bratavia.com"}/v0/session"
        val body = SessionCreationRequest(
            configuration.customerUid,
            "android",
            true
        )
        val headers = getDefaultHeaders()
        // Last step of the chain: an error goes to the caller, while a value only stores the
        // bearer token for getAuthorizedHeaders.
        val callbackWithAuth = { res: Either<BrataviaError, BrataviaSessionResponse> ->
            when (res) {
                is Either.Error -> callback(res.error)
                is Either.Value -> {
                    authorization = "Bearer ${res.value.token}"
                }
            }
        }
        // Logged on the calling thread, before the background request starts.
        delegate.logEvent(BrataviaEventType.CREATE_SESSION_REQUEST)

        // Runs on the main thread. It logs the CREATE_SESSION success or error event, then checks
        // the session type before passing the result to callbackWithAuth.
        val callbackWithUploadEvent = { res: Either<BrataviaError, BrataviaSessionResponse> ->
            val event: BrataviaUploadEventType? = BrataviaUploadEventType.CREATE_SESSION
            when (res) {
                is Either.Error -> {
                    event?.errorEvent?.let { delegate.logEvent(it) }
                    callbackWithAuth(res)
                }
                is Either.Value -> {
                    val session = res.value
                    event?.successEvent?.let { delegate.logEvent(it) }
                    // Only shimmed v0 sessions can be launched
                    when (session.sessionType) {
                        SessionType.SHIMMED_V0 -> {
                            // The directive goes to the delegate before callbackWithAuth runs, so
                            // the token is stored only after handleDirective returns.
                            session.directive?.let { delegate.handleDirective(it, session.theme) }
                            callbackWithAuth(res)
                        }
                        else -> {
                            // A successful response of any other type becomes an error, so no
                            // token is stored and the caller receives the UnexpectedStateError.
                            // The success event has already been logged by this point.
                            val err = UnexpectedStateError("Unable to launch session of session type: " +
                                    session.sessionType
                            )
                            callbackWithAuth(Either.Error(err))
                        }
                    }
                }
            }
        }
        // Calling shutdown after execute lets the queued task finish and then lets the thread end,
        // so each call uses and discards its own thread.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.doInput = true
            connection.useCaches = false
            connection.requestMethod = Method.POST.name
            connection.connectTimeout = connectTimeout
            connection.readTimeout = readTimeout
            // Only default headers are used, because no token exists while a session is being
            // created.
            for ((key, value) in headers) {
                connection.setRequestProperty(key, value)
            }
            connection.addRequestProperty("Content-Type", "application/json")
            connection.addRequestProperty("Connection", "Keep-Alive")
            connection.doOutput = true

            // A failure while serializing or writing the body goes through the same callback chain
            // and skips reading a response.
            try {
                val requestAdapter = moshi.adapter(SessionCreationRequest::class.java)
                connection.outputStream.bufferedWriter(Charsets.UTF_8).use {
                    it.write(requestAdapter.toJson(body))
                }
            } catch (e: Exception) {
                handler.post { callbackWithUploadEvent(Either.Error(ExceptionError(e))) }
                return@execute
            }

            val response: Either<BrataviaError, BrataviaSessionResponse> = try {
                // Reading responseCode sends the request and waits for the status. A 2xx body
                // parses as a session; anything else parses as a structured API error from
                // errorStream.
                when (connection.responseCode) {
                    in 200..299 -> {
                        // If fromJson returns null, !! throws, and the catch below turns that into
                        // an ExceptionError. Unreadable JSON and a null errorStream end up there
                        // the same way.
                        val sessionResponse = connection.inputStream.bufferedReader().use { reader ->
                            moshi.adapter(BrataviaSessionResponse::class.java).fromJson(reader.readText())!!
                        }
                        Either.Value(sessionResponse)
                    }
                    else -> {
                        val error = connection.errorStream.bufferedReader().use { reader ->
                            moshi
                                .adapter(BrataviaStructuredAPIError::class.java)
                                .fromJson(reader.readText())!!
                        }

                        Either.Error(BrataviaStructuredError(error))
                    }
                }
            } catch (error: Exception) {
                Either.Error(ExceptionError(error))
            }

            // Posting keeps the delegate calls and the token write on the main thread.
            handler.post { callbackWithUploadEvent(response) }
        }
        executor.shutdown()
    }

    /**
     * Fire-and-forget JSON POST on a one-off background thread. Any exception is swallowed, and
     * callback is posted to the main looper whatever the outcome.
     */
    private fun postAsync(url: String, body: Any, headers: LinkedHashMap<String, String>, callback: () -> Unit) {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.doInput = true
                connection.useCaches = false
                connection.requestMethod = Method.POST.name
                connection.connectTimeout = connectTimeout
                connection.readTimeout = readTimeout
                for ((key, value) in headers) {
                    connection.setRequestProperty(key, value)
                }
                connection.addRequestProperty("Content-Type", "application/json")
                connection.addRequestProperty("Connection", "Keep-Alive")
                connection.doOutput = true

                // The adapter is looked up from the runtime class of body, so any type passed in
                // must be serializable by this Moshi instance.
                val requestAdapter = moshi.adapter(body.javaClass)
                connection.outputStream.bufferedWriter(Charsets.UTF_8).use {
                    it.write(requestAdapter.toJson(body))
                }
                // Reading the status forces the request to be sent and completed; the value itself
                // is discarded.
                connection.responseCode
            } catch (e: Exception) {
                // A failed post is not retried
            }
            handler.post { callback() }
        }
        executor.shutdown()
    }

    /**
     * Performs the request on the calling thread, blocking until the response arrives, and posts
     * one result to the main looper. That result is a parsed DirectiveResponse for 2xx, a
     * structured error for other statuses, or an ExceptionError for any thrown exception.
     */
    private fun sendRequest(
        url: String,
        method: Method,
        parameters: List<MultipartParameter>,
        headers: LinkedHashMap<String, String>,
        callback: (Either<BrataviaError, DirectiveResponse>) -> Unit,
    ) {
        val handler = Handler(Looper.getMainLooper())
        // A random UUID makes it very unlikely that the boundary text appears inside a part's
        // bytes.
        val boundary = "Boundary-${UUID.randomUUID()}"
        val connection = (URL(url).openConnection() as HttpURLConnection)
        connection.doInput = true
        connection.useCaches = false
        connection.requestMethod = method.name
        connection.connectTimeout = connectTimeout
        connection.readTimeout = readTimeout
        headers.forEach { connection.setRequestProperty(it.key, it.value) }
        connection.addRequestProperty("Connection", "Keep-Alive")
        connection.addRequestProperty("Cache-Control", "no-cache")
        // Only POST writes a body. For GET, doOutput stays false and the request is sent when
        // responseCode is read below.
        when (method) {
            Method.POST -> {
                connection.addRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                connection.doOutput = true
                try {
                    // Each part is written as --boundary, a Content-Disposition line, an optional
                    // Content-Type line, a blank line, the raw data and CRLF. A part named x with
                    // data hi gives the boundary line, Content-Disposition: form-data; name="x",
                    // an empty line, then hi. writeBytes keeps only the low byte of each char, so
                    // header text is expected to be single-byte characters.
                    DataOutputStream(connection.outputStream).also { outputStream ->
                        parameters.forEach { parameter ->
                            outputStream.writeBytes("--$boundary\r\n")
                            outputStream.writeBytes("Content-Disposition: form-data; name=\"${parameter.name}\"")
                            parameter.fileName?.let {
                                outputStream.writeBytes("; filename=\"$it\"")
                            }
                            outputStream.writeBytes("\r\n")
                            parameter.mimeType?.let {
                                outputStream.writeBytes("Content-Type: $it\r\n")
                            }
                            outputStream.writeBytes("\r\n")
                            outputStream.write(parameter.data)
                            outputStream.writeBytes("\r\n")
                        }
                        // The closing delimiter carries two trailing hyphens; with no parameters
                        // the body is just this line.
                        outputStream.writeBytes("--$boundary--\r\n")
                        outputStream.flush()
                        outputStream.close()
                    }
                } catch (error: Exception) {
                    handler.post { callback.invoke(Either.Error(ExceptionError(error))) }
                    return
                }
            }
            else -> {}
        }
        // Parsing matches createSession: a null parse or a missing errorStream makes !! throw, and
        // the catch turns that into an ExceptionError.
        try {
            val response: Either<BrataviaError, DirectiveResponse> =
                when (connection.responseCode) {
                    in 200..299 -> Either.Value(
                        connection.inputStream.bufferedReader().use {
                            moshi
                                .adapter(DirectiveResponse::class.java)
                                .fromJson(it.readText())!!
                        }
                    )
                    else -> Either.Error(
                        BrataviaStructuredError(
                            connection.errorStream.bufferedReader().use {
                                moshi
                                    .adapter(BrataviaStructuredAPIError::class.java)
                                    .fromJson(it.readText())!!
                            }
                        )
                    )
                }
            handler.post { callback.invoke(response) }
        } catch (error: Exception) {
            handler.post { callback.invoke(Either.Error(ExceptionError(error))) }
        }
    }

    companion object {
        /**
         * Turns the values collected for a directive into multipart parts and POSTs them to
         * /v0/directives/<directiveID> with the token header. An output contributes parts only if
         * outputValues has an entry under its name. A null outputs list sends a body with no
         * parts.
         */
        @JvmStatic
        internal fun uploadDirectiveOutputs(
            outputs: List<Output>?,
            api: BrataviaAPI,
            directiveID: Long,
            callback: (Either<BrataviaError, DirectiveResponse>) -> Unit,
            outputValues: Map<String, Any>
        ) {
            val parameters = mutableListOf<MultipartParameter>()

            outputs?.forEach { output ->
                val thisOutputParameters = if (outputValues.containsKey(output.name)) {
                    when (val returnValue = outputValues[output.name]) {
                        is String -> mutableListOf(
                            MultipartParameter(
                                name = output.name!!,
                                data = returnValue.toByteArray()
                            )
                        )
                        is List<*> -> mutableListOf(
                            MultipartParameter(
                                name = output.name!!,
                                data = JSONArray(returnValue).toString().toByteArray()
                            )
                        )
                        is CapturedPhoto -> {
                            // A photo for an output that is not an ImageOutput falls back to its
                            // toString text under the plain output name.
                            if (output !is ImageOutput) {
                                Log.w("BrataviaAPI", "Unknown output param type")
                                mutableListOf(
                                    MultipartParameter(
                                        name = output.name!!,
                                        data = returnValue.toString().toByteArray()
                                    )
                                )
                            } else {
                                // For an ImageOutput named front, the image goes in part
                                // data-front with filename front and the photo's mime type. Parts
                                // extra-front, capture-method-front and exif-front follow only
                                // when the photo has that value and the output's matching include
                                // flag is true.
                                val outputParameters = mutableListOf(
                                    MultipartParameter(
                                        name = "data-${output.name!!}",
                                        data = returnValue.photoByteArray,
                                        fileName = output.name,
                                        mimeType = returnValue.mimeType
                                    )
                                )
                                returnValue.extra?.let {
                                    if (output.includeExtra == true) {
                                        // The extra value is wrapped as {"payload": ...} before
                                        // sending.
                                        val json = JSONObject()
                                        json.put("payload", returnValue.extra)
                                        outputParameters.add(
                                            MultipartParameter(
                                                name = "extra-${output.name!!}",
                                                data = json.toString().toByteArray()
                                            )
                                        )
                                    }
                                }
                                returnValue.captureMethod?.let {
                                    if (output.includeCaptureMethod == true) {
                                        outputParameters.add(
                                            MultipartParameter(
                                                name = "capture-method-${output.name!!}",
                                                data = returnValue.captureMethod!!.captureMethod.toByteArray()
                                            )
                                        )
                                    }
                                }
                                returnValue.exifData?.let {
                                    if (output.includeExif == true) {
                                        // An adapter for Any writes maps, lists, strings, numbers
                                        // and booleans as plain JSON.
                                        val adapter = api.moshi.adapter(Any::class.java)
                                        val data = adapter.toJson(returnValue.exifData)
                                        outputParameters.add(
                                            MultipartParameter(
                                                name = "exif-${output.name!!}",
                                                data = data.toByteArray()
                                            )
                                        )
                                    }
                                }
                                outputParameters
                            }
                        }
                        else -> {
                            // Any other value type is sent as its toString text under the output
                            // name.
                            Log.w("BrataviaAPI", "Unknown output param type")
                            mutableListOf(
                                MultipartParameter(
                                    name = output.name!!,
                                    data = returnValue.toString().toByteArray()
                                )
                            )
                        }
                    }
                } else {
                    // An output with no collected value is logged and adds no part; the upload
                    // still goes ahead with the others.
                    Log.e("BrataviaAPI", "Unknown output: $output")
                    mutableListOf<MultipartParameter>()
                }
                parameters.addAll(thisOutputParameters)
            }

            val baseUrl: String = api.configuration.baseUrl ?: "https://api.bratavia.com"
            val endpoint = "/v0/directives/$directiveID"
            val url = baseUrl + endpoint
            val callbackWithUploadEvent = { res: Either<BrataviaError, DirectiveResponse> ->
                val event: BrataviaUploadEventType? = null
                when (res) {
                    is Either.Error -> {
                        event?.errorEvent?.let { api.delegate.logEvent(it) }
                        callback(res)
                    }
                    is Either.Value -> {
                        event?.successEvent?.let { api.delegate.logEvent(it) }
                        callback(res)
                    }
                }
            }
            // sendRequest runs on the thread that calls this method, so that thread blocks until
            // the server answers; the result arrives later on the main looper.
            api.sendRequest(url, Method.POST, parameters, api.getAuthorizedHeaders(), callbackWithUploadEvent)
        }


        /**
         * GETs the directive that follows prevDirectiveID. For prev 12 and component front, the
         * path is /v0/fetch-directive?prev=12&resource=front. The string template renders a null
         * component as the text null. As with uploads, the request runs on the calling thread and
         * carries the Authorization header once a token exists.
         */
        @JvmStatic
        internal fun fetchDirective(
            api: BrataviaAPI,
            prevDirectiveID: Long,
            component: String?,
            callback: (Either<BrataviaError, DirectiveResponse>) -> Unit,
        ) {
            val baseUrl: String = api.configuration.baseUrl ?: "https://api.bratavia.com"
            val endpoint = "/v0/fetch-directive?prev=${prevDirectiveID}&resource=${component}"
            val url = baseUrl + endpoint
            val callbackWithUploadEvent = { res: Either<BrataviaError, DirectiveResponse> ->
                val event: BrataviaUploadEventType? = null
                when (res) {
                    is Either.Error -> {
                        event?.errorEvent?.let { api.delegate.logEvent(it) }
                        callback(res)
                    }
                    is Either.Value -> {
                        event?.successEvent?.let { api.delegate.logEvent(it) }
                        callback(res)
                    }
                }
            }
            api.sendRequest(url, Method.GET, listOf(), api.getAuthorizedHeaders(), callbackWithUploadEvent)
        }
    }

    /**
     * Reports an error as its toString text, fire-and-forget with a no-op callback. The token is
     * sent when one exists; otherwise only the default headers go out.
     */
    fun submitError(error: BrataviaError) {
        val baseUrl: String = configuration.baseUrl ?: "https://api.bratavia.com"
        val endpoint = "/v0/mobile-errors"
        val url = baseUrl + endpoint
        val body = BrataviaErrorRequest(
            error = error.toString(),
            platform = "android",
            version = "3.0.8",
        )
        val headers = if (authorization != null) getAuthorizedHeaders() else getDefaultHeaders()
        postAsync(url, body, headers, { })
    }

    /**
     * Hands the collected flow events to /v0/mobile-events, fire-and-forget like submitError.
     */
    internal fun submitEvents(request: BrataviaEventRequest) {
        val baseUrl: String = configuration.baseUrl ?: "https://api.bratavia.com"
        val url = baseUrl + "/v0/mobile-events"
        // Uses the same header choice as submitError.
        val headers = if (authorization != null) getAuthorizedHeaders() else getDefaultHeaders()
        postAsync(url, request, headers, { })
    }

    /**
     * The constant names double as the HTTP method strings passed to requestMethod.
     */
    private enum class Method {
        GET,
        POST,
    }

}
