/*
 * Static helpers read the device's SDK level and product name from Build. An instance method sends
 * a JSON object by HTTP POST and reads the whole reply back as UTF-8 text. The connection is
 * opened, written, read, and then disconnected in the finally block, whether the exchange succeeds
 * or throws.
 */
package com.ixsanor.mylibrary.utiles;

import android.os.Build;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CommonUtilities {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * Posts the JSON to the URL and returns the reply body.
     */
    public String HttpResponse(JSONObject json, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // Closing the output stream ends the request body before the reply is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // For an error status getInputStream throws an IOException, which reaches the caller
            // after the connection is disconnected.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
                // bytes is appended in order.
                while ((length = in.read(buffer)) > 0) {
                    body.write(buffer, 0, length);
                }
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
