/*
 * Sends one synchronous request and reports the outcome through a two-method callback, which runs
 * on the caller's thread before request returns.
 */
package app.wifi.splash.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One blocking HTTP request to the catalog; callers run it off the UI thread.
 */
public class ApiRequest {
    public interface ResponseCallback {
        void onSuccess(int code, String response);

        void onFailure(int code, String response);
    }

    /**
     * Requests the catalog's base address plus path: a POST of body when post is set, else a GET.
     * A 2xx answer goes to onSuccess, any other answer or a failed connection to onFailure.
     */
    public static void request(String body, String path, boolean post, ResponseCallback callback) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConstants.getBaseUrl() + path).openConnection();
            if (post) {
                connection.setRequestMethod("POST");
                // Output must be enabled before getOutputStream, and writing the body before
                // getResponseCode is what sends the POST.
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above carry their body in the error stream, which may be null,
            // hence the check below; a 3xx body is read from the normal input stream.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    response.write(buffer, 0, n);
                }
                in.close();
            }
            String text = response.toString("UTF-8");
            // Only 2xx counts as success: 204 gives 204 / 100 == 2 and onSuccess with an empty
            // text, while 301 or 404 go to onFailure with their body.
            if (code / 100 == 2) {
                callback.onSuccess(code, text);
            } else {
                callback.onFailure(code, text);
            }
        } catch (IOException e) {
            // Code -1 marks a connection or read failure with no HTTP answer; a null exception
            // message becomes the text "null".
            callback.onFailure(-1, String.valueOf(e.getMessage()));
        }
    }
}
