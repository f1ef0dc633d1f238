/*
 * Stand-in for the app's backend, which can't be had: a small local HTTP server that answers each
 * request from JSON files (or answers given in code), keyed by host and path, and records every
 * request with its parameters so that a run or test can read what the app sent. It makes up no
 * answers: a request with no answer gets 404 and an empty body.
 *
 * The app reaches it through the JVM's proxy setting (http.proxyHost/http.proxyPort, see useAsProxy),
 * so every http:// URL that the code builds comes here with its own host and path unchanged.
 *
 * Answers on disk: DATA/<host>/<path>.json, e.g. DATA/api.example.com/user/login.json answers
 * http://api.example.com/user/login (any method, any query). A path that ends in "/" reads index.json.
 *
 * The app's IM websocket is answered by {@link StubIm}, started on the same data folder by im().
 */
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubBackend {

    /** One request as the app sent it. */
    public static final class Recorded {
        public final String method;
        public final String host;
        public final String path;
        /** Query and form parameters, query first; a name given twice keeps its last value. */
        public final Map<String, String> params;
        public final String body;

        Recorded(String method, String host, String path, Map<String, String> params, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.params = params;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " http://" + host + path + " " + params;
        }
    }

    private final File dataDir;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<Recorded>());
    private HttpServer server;
    private java.io.PrintStream log;
    private StubIm im;

    /** @param dataDir folder of answer files, or null for answers given with {@link #answer} only */
    public StubBackend(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on a free port of 127.0.0.1 and returns it. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (im != null) {
            try {
                im.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            im = null;
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Sends every http:// request of this JVM here. */
    public StubBackend useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    /**
     * The IM stand-in on this data folder, listening on 127.0.0.1:80 from the first call on (the
     * app's socket reaches it when the JVM's jdk.net.hosts.file names the IM host as 127.0.0.1).
     */
    public synchronized StubIm im() throws IOException {
        if (im == null) {
            StubIm started = new StubIm(dataDir, log);
            started.listen();
            im = started;
        }
        return im;
    }

    /** Answers http://host/path with json, ahead of any file. */
    public StubBackend answer(String host, String path, String json) {
        answers.put(host + path, json);
        return this;
    }

    /** What the app sent so far, oldest first. */
    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to the path (any host), or null. */
    public Recorded last(String path) {
        List<Recorded> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host");
        }
        if (host != null && host.contains(":")) {
            host = host.substring(0, host.indexOf(':'));
        }
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(uri.getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        Recorded recorded = new Recorded(exchange.getRequestMethod(), host, path, params, body);
        requests.add(recorded);
        if (log != null) {
            log.println("backend: " + recorded);
        }

        byte[] answer = find(host, path);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Connection", "close");
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
        exchange.close();
    }

    private byte[] find(String host, String path) throws IOException {
        String given = answers.get(host + path);
        if (given != null) {
            return given.getBytes(StandardCharsets.UTF_8);
        }
        if (dataDir == null || host == null || path.contains("..")) {
            return null;
        }
        File file = new File(new File(dataDir, host), path.endsWith("/") ? path + "index.json" : path + ".json");
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Prints each request to out as it comes. */
    public StubBackend logTo(java.io.PrintStream out) {
        log = out;
        return this;
    }

    /**
     * Serves DATA until stopped: java stub.backend.StubBackend DATA; prints the port and each
     * request, and the IM stand-in's messages.
     */
    public static void main(String[] args) throws IOException {
        StubBackend backend = new StubBackend(new File(args.length > 0 ? args[0] : ".")).logTo(System.out);
        System.out.println("stand-in backend on 127.0.0.1:" + backend.start());
        backend.im();
        System.out.println("IM stand-in on 127.0.0.1:80");
    }
}
