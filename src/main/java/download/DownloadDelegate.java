package download;

import com.garnoto.tile.utils.NetworkUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a file with a plain GET. A 2xx answer has its body written to the file and
 * counts as a success; any other status writes nothing and fails with that status. I/O failures
 * are thrown to the caller.
 */
public class DownloadDelegate implements com.garnoto.tile.responsibilities.DownloadDelegate {

    @Override
    public NetworkUtils.DownloadResult downloadFile(File file, String endPointUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(endPointUrl).openConnection();
        try {
            connection.setRequestMethod("GET");
            int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode > 299) {
                return new NetworkUtils.DownloadResult(false, responseCode);
            }
            try (InputStream in = new BufferedInputStream(connection.getInputStream());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            }
            return new NetworkUtils.DownloadResult(true, responseCode);
        } finally {
            connection.disconnect();
        }
    }
}
