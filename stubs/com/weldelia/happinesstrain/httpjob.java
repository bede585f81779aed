// Stand-in for the B4A HttpUtils2 class module httpjob: a GET request run on httputils2service's executor with
// HttpURLConnection (loopback hosts only); jobdone(job) is then raised on the target module's process BA.
package com.weldelia.happinesstrain;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;

/**
 * This stub offers only GET requests through _download, while the HttpUtils2 job also sends POST,
 * PUT, DELETE and multipart requests.
 */
public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    private BA ba;
    private Class<?> target;
    private GetRequest_T request;
    private byte[] body;

    public static class GetRequest_T {
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();

        GetRequest_T(String url) { this.url = url; }

        /** A null value is sent as "". */
        public void SetHeader(String name, String value) {
            headers.put(name, value == null ? "" : value);
        }

        public void SetContentEncoding(String encoding) {
            headers.put("Content-Encoding", encoding);
        }
    }

    public String _initialize(BA ba, String name, Class<?> target) {
        this.ba = ba;
        this._jobname = name;
        this.target = target;
        return "";
    }

    /** Creates the GET request and posts its run, so headers set right after this call still apply. */
    public String _download(String url) {
        request = new GetRequest_T(url);
        BA.handler.post(() -> httputils2service.executor.execute(this::run));
        return "";
    }

    public GetRequest_T _getrequest() {
        return request;
    }

    public String _getstring() {
        return body == null ? "" : new String(body, StandardCharsets.UTF_8);
    }

    public byte[] _getbytes() {
        return body;
    }

    /**
     * The HttpUtils2 job keeps the reply in a temporary file and Release deletes it, while this
     * stub drops the in-memory body, so _getbytes returns null and _getstring returns ""
     * afterwards.
     */
    public String _release() {
        body = null;
        return "";
    }

    private void run() {
        try {
            URL url = new URL(request.url);
            String host = url.getHost();
            if (!"127.0.0.1".equals(host) && !"localhost".equalsIgnoreCase(host))
                throw new IOException("Only loopback hosts answer: " + host);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setConnectTimeout(30000);
            c.setReadTimeout(30000);
            for (Map.Entry<String, String> h : request.headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            int code = c.getResponseCode();
            body = readAll(code >= 400 ? c.getErrorStream() : c.getInputStream());
            _success = code / 100 == 2;
            _errormessage = _success ? "" : code + " " + c.getResponseMessage() + (body.length > 0 ? ": " + _getstring() : "");
            c.disconnect();
        } catch (Exception e) {
            _success = false;
            _errormessage = e.toString();
        }
        BA targetBA = null;
        try {
            targetBA = (BA) target.getField("processBA").get(null);
        } catch (Exception ignored) {
        }
        (targetBA != null ? targetBA : ba).raiseEventFromDifferentThread(this, null, 0, "jobdone", false, new Object[] {this});
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) return new byte[0];
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            i.transferTo(out);
            return out.toByteArray();
        }
    }
}
