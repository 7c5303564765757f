package stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the vendor's community backend (api.scope-backend.example, see ApiService): an HTTP server on
 * 127.0.0.1, running in-process, that keeps accounts, works, comments, follows, messages, tweets and files in
 * memory ({@link Routes}). Point the app at it with the system property
 * {@code tinyscope.backend=http://127.0.0.1:<port()>}. Media, the APK and uploaded videos are served at
 * {@code /media/<name>} (Range honoured); the VOD upload stand-in PUTs files to {@code /vod/upload/<videoId>}.
 * Each start() begins with empty stores.
 */
public class Backend {
    private static HttpServer server;
    private static ExecutorService executor;
    private static Routes routes;

    /** Starts a fresh backend on the given port (0 = any free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        routes = new Routes("http://127.0.0.1:" + server.getAddress().getPort());
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", Backend::handle);
        server.start();
        return port();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    /** The last verification code "mailed" to this address, or null. */
    public static String lastCode(String email) {
        return routes.lastCodes.get(email.trim().toLowerCase());
    }

    /** Every statistics call so far: its fields plus "path" (e.g. statistics/sta-open). */
    public static List<Map<String, String>> stats() {
        return routes.stats;
    }

    /** Every report so far: its fields plus "path" (e.g. user/report-node) and "reporter" (uid). */
    public static List<Map<String, String>> reports() {
        return routes.reports;
    }

    /** Admin side: creates an e-mail account (as site/mail-register would) and returns its uid. */
    public static int addUser(String email, String password) {
        synchronized (routes) {
            return routes.addUser(email, password);
        }
    }

    /**
     * Admin side: the stored profile of the account with this e-mail or external id (as user/info shows it,
     * plus "password"), or null.
     */
    public static JsonObject user(String emailOrExtId) {
        synchronized (routes) {
            return routes.account(emailOrExtId);
        }
    }

    /** Whether this session token is still valid. */
    public static boolean knowsToken(String token) {
        synchronized (routes) {
            return routes.knowsToken(token);
        }
    }

    /** Admin side: sets a work's review status (4 in review, 5 rejected, other = published) and reason. */
    public static void review(String contentId, int status, String reason) {
        synchronized (routes) {
            Routes.Work w = routes.works.get(contentId);
            w.status = status;
            w.reason = reason;
        }
    }

    /** Admin side: marks a work as featured (node/selected; status 2, which the lists badge) or not. */
    public static void select(String contentId, boolean selected) {
        synchronized (routes) {
            Routes.Work w = routes.works.get(contentId);
            w.selection = selected;
            w.status = selected ? 2 : 1;
        }
    }

    /**
     * Admin side: publishes an official tweet and sends every user a type-0 message. {@code sections} alternates
     * a section type (1 text, 2 image, 3 video, 4 long image, 5 text+image) and its content: a String (text or
     * URL) or a byte[] that is hosted here. Returns the tweet id.
     */
    public static String addTweet(String title, String tag, int alignType, Object... sections) {
        synchronized (routes) {
            return routes.addTweet(title, tag, alignType, sections);
        }
    }

    /** Admin side: answers a user's feedback thread (a type-9 message). */
    public static void replyFeedback(int uid, String text) {
        synchronized (routes) {
            routes.replyFeedback(uid, text);
        }
    }

    /** Admin side: publishes a new app version (isUpdate 1 when forced) with a freshly built APK file. */
    public static void setVersion(String version, boolean forced) {
        synchronized (routes) {
            routes.setVersion(version, forced);
        }
    }

    // ---------------------------------------------------------------- HTTP

    /** One parsed request: query, form and multipart text fields in {@code p}, file parts in {@code files}. */
    static class Req {
        String method, path;
        int status = 200;
        final Map<String, String> p = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        HttpExchange ex;
        byte[] body;

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static class Part {
        String filename, type;
        byte[] bytes;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            if (r.path.startsWith("media/")) {
                serveMedia(ex, routes.media.get(r.path));
                return;
            }
            r.body = ex.getRequestBody().readAllBytes();
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            String ct = r.path.startsWith("vod/") ? "" : String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(r.body, StandardCharsets.UTF_8), r.p);
            } else if (ct.startsWith("multipart/")) {
                parseMultipart(r, ct.replaceFirst("(?s).*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
            JsonObject out = routes.call(r);
            byte[] json = out.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(r.status, json.length);
            ex.getResponseBody().write(json);
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    /** Text parts are read as raw UTF-8 (the app labels them x-www-form-urlencoded but does not encode them). */
    private static void parseMultipart(Req r, String boundary) {
        byte[] b = r.body, delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) {
                break;
            }
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, headEnd + 4);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head), file = FILENAME.matcher(head), type = TYPE.matcher(head);
            if (name.find()) {
                if (file.find()) {
                    Part part = new Part();
                    part.filename = file.group(1);
                    part.type = type.find() ? type.group(1) : "application/octet-stream";
                    part.bytes = data;
                    r.files.put(name.group(1), part);
                } else {
                    r.p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Serves a stored file; a {@code Range: bytes=N-[M]} header gives 206 with that slice. */
    private static void serveMedia(HttpExchange ex, Routes.Media m) throws IOException {
        if (m == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        int len = m.bytes.length, from = 0, to = len - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] a = range.substring(6).split("-", 2);
            from = a[0].isEmpty() ? 0 : Integer.parseInt(a[0].trim());
            if (a.length > 1 && !a[1].trim().isEmpty()) {
                to = Math.min(Integer.parseInt(a[1].trim()), len - 1);
            }
            if (from >= len) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        ex.getResponseHeaders().set("Content-Type", m.type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(status, to - from + 1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(m.bytes, from, to - from + 1);
        }
    }
}
