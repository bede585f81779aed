// Stand-in for the score web service: an in-memory HTTP server on 127.0.0.1 serving
// GET <base>/SaveScoreSimple and GET <base>/GetScoreBoardSimple with JSON replies, plus test hooks.
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ScoreServer {
    public static final String PATH = "/webservice.asmx";
    static final String[] KEYS = {"ID", "PackageName", "Name", "Age", "Avatar", "Score", "Country", "IP",
            "DeviceID", "ExtraData", "FCMToken", "Status", "LastUpdate"};
    static final List<String> NUMBERS = List.of("ID", "Age", "Avatar", "Score", "Status");

    /** One logged request: method, path and headers (names as sent, first value each). */
    public static final class Request {
        public final String method, path;
        public final Map<String, String> headers = new LinkedHashMap<>();
        Request(String method, String path) { this.method = method; this.path = path; }
        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return null;
        }
    }

    private final HttpServer server;
    private final List<Map<String, Object>> rows = new ArrayList<>();
    private final List<Request> log = new ArrayList<>();
    private long nextId = 1;
    private Integer nextStatus;

    private ScoreServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static ScoreServer start(int port) throws Exception {
        return new ScoreServer(port);
    }

    /** http://127.0.0.1:<port>/webservice.asmx */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** Test hook: adds a row; missing keys get defaults (PackageName com.weldelia.happinesstrain). Returns it. */
    public synchronized Map<String, Object> seed(Map<String, ?> fields) {
        Map<String, Object> row = row(fields::get);
        rows.add(row);
        return row;
    }

    /** Test hook: removes every row. */
    public synchronized void clear() {
        rows.clear();
    }

    /** Test hook: the next request gets this HTTP status with an empty body and changes nothing. */
    public synchronized void overrideNextStatus(int status) {
        nextStatus = status;
    }

    /** Test hook: a copy of the request log. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(log);
    }

    private synchronized void handle(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        Request req = new Request(ex.getRequestMethod(), path);
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k, v.isEmpty() ? "" : v.get(0)));
        log.add(req);
        int status = 200;
        String body;
        String call = path.substring(PATH.length());
        if (nextStatus != null) {
            status = nextStatus;
            body = "";
        } else if (!"GET".equals(req.method)) {
            status = 405;
            body = "";
        } else if (call.equals("/SaveScoreSimple")) {
            body = save(req.header("Data"));
        } else if (call.equals("/GetScoreBoardSimple")) {
            body = board(req.header("PackageName"));
        } else {
            status = 404;
            body = "";
        }
        nextStatus = null;
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    private String save(String data) {
        Map<String, Object> row;
        try {
            if (data == null) return reply(0, "No Data header");
            JSONObject o = new JSONObject(new String(Base64.getMimeDecoder().decode(URLDecoder.decode(data, StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8));
            row = row(k -> o.isNull(k) ? null : o.opt(k));
        } catch (Exception e) {
            return reply(0, "Bad Data: " + e.getMessage());
        }
        row.put("Status", 0L);
        row.put("LastUpdate", LocalDate.now().toString());
        rows.add(row);
        return reply(1, "Score saved");
    }

    private String board(String packageName) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : rows) if (String.valueOf(r.get("PackageName")).equals(packageName)) list.add(r);
        list.sort((a, b) -> Long.compare((Long) b.get("Score"), (Long) a.get("Score")));
        return new JSONArray(list).toString();
    }

    /** A full row from the given fields; the server sets the ID. Numbers must be numeric ("07" and 08 give 7 and 8). */
    private Map<String, Object> row(Function<String, Object> fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : KEYS) {
            Object v = fields.apply(k);
            if (NUMBERS.contains(k)) {
                if (v == null) v = 0L;
                else if (v instanceof Number) v = ((Number) v).longValue();
                else try {
                    v = (long) Double.parseDouble(v.toString().trim());
                } catch (NumberFormatException e) {
                    throw new NumberFormatException(k + " is not a number");
                }
            } else if (v == null) {
                v = k.equals("PackageName") ? "com.weldelia.happinesstrain" : k.equals("LastUpdate") ? LocalDate.now().toString() : "";
            }
            row.put(k, NUMBERS.contains(k) ? v : String.valueOf(v));
        }
        row.put("ID", nextId++);
        return row;
    }

    private static String reply(int code, String message) {
        return "{\"Code\":" + code + ",\"Message\":" + JSONObject.quote(message) + ",\"ExtraData\":\"\"}";
    }
}
