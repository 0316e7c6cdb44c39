// Stand-in for the Ingo SDK's request body writer and answer reader (JSON through the host's serializer).
package com.tordaria.ingosdk.android.manager;

import com.tordaria.ingosdk.android.http.json.request.base.BaseRequest;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public class IngoAsyncTaskUtils {
    public void writeDataForRequestObject(HttpURLConnection connection, Object requestObject) throws IOException {
        JsonSerializer serializer = (JsonSerializer) InstanceManager.getInstance().retrieveInstance(JsonSerializer.class);
        byte[] body = serializer.serializeObjectIntoJson(requestObject).getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
    }

    /** The answer's body, also for error statuses (the SDK's answers carry their own error code). */
    public String getServerResponse(HttpURLConnection connection, BaseRequest request) throws IOException {
        InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) return null;
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }
}
