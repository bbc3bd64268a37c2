package verifier

import com.pelsaza.android.network.splunk.SplunkApiDelegate
import java.net.URI
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/**
 * Accepts a connection to the host of the Splunk endpoint that the delegate supplies.
 */
class SplunkHostnameVerifier(private val delegate: SplunkApiDelegate) : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        val host = URI(delegate.getEndpoint()).host
        return hostname != null && hostname.equals(host, ignoreCase = true)
    }
}
