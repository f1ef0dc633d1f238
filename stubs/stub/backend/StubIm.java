/*
 * Stand-in for the app's IM server, the part of its backend that talks over a websocket: a local
 * websocket server (Java-WebSocket's own server class) on 127.0.0.1 at port 80, the port that the
 * app's ws:// URL implies. The app's socket reaches it through the JVM's hosts file setting
 * (jdk.net.hosts.file naming the IM host as 127.0.0.1), with the URL's host, path and uid unchanged.
 *
 * It records every message the app sends (its CONNECT, PONG and PUB_ACK) and pushes to a connected
 * user only the messages that a run or test gives it, each as it stands: those in the data folder,
 * DATA/<host>/<path>/<uid>.json (a JSON array of messages; e.g. DATA/im.example.com/websocket/42.json
 * for ws://im.example.com/websocket?uid=42), and those given in code with push(uid, json). It makes
 * up nothing: it sends no acknowledgement, no PING and no message of its own.
 *
 * A user's messages go out once the app has said CONNECT for that uid, and again at each later
 * CONNECT until the app acknowledges them (PUB_ACK with the message's id).
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class StubIm extends WebSocketServer {

    /** One message as the app sent it, with the uid of the socket it came on. */
    public static final class Received {
        public final String uid;
        /** The message's "act" (CONNECT, PONG, PUB_ACK ...), or null if it has none. */
        public final String act;
        public final String text;

        Received(String uid, String act, String text) {
            this.uid = uid;
            this.act = act;
            this.text = text;
        }

        @Override
        public String toString() {
            return "uid " + uid + ": " + text;
        }
    }

    /** Where a socket came from: its host, path and uid, and whether it has said CONNECT. */
    private static final class Peer {
        final String host;
        final String path;
        final String uid;
        boolean connected;

        Peer(String host, String path, String uid) {
            this.host = host;
            this.path = path;
            this.uid = uid;
        }
    }

    private final File dataDir;
    private final PrintStream log;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<Received>());
    /** Each user's messages not yet acknowledged, oldest first. */
    private final Map<String, List<String>> pending = new HashMap<>();
    /** Users whose data file has been read. */
    private final Set<String> read = new HashSet<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    /** @param dataDir folder of message files, or null for messages given with {@link #push} only */
    StubIm(File dataDir, PrintStream log) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80));
        this.dataDir = dataDir;
        this.log = log;
        setReuseAddr(true);
    }

    /** Starts listening and returns once it does (or throws why it can't). */
    void listen() throws IOException {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS) || failure != null) {
                throw new IOException("IM stand-in could not listen on " + getAddress(), failure);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** Gives the user this message: pushed now if the user is connected, else at its CONNECT. */
    public StubIm push(String uid, String json) {
        synchronized (pending) {
            messagesOf(uid).add(json);
        }
        for (WebSocket socket : getConnections()) {
            Peer peer = socket.getAttachment();
            if (peer != null && peer.connected && peer.uid.equals(uid)) {
                send(socket, json);
            }
        }
        return this;
    }

    /** What the app sent so far, oldest first. */
    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The last message with this act (any uid), or null. */
    public Received last(String act) {
        List<Received> all = received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (act.equals(all.get(i).act)) {
                return all.get(i);
            }
        }
        return null;
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        URI uri = URI.create(handshake.getResourceDescriptor());
        String uid = "";
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                if (pair.startsWith("uid=")) {
                    uid = pair.substring(4);
                }
            }
        }
        String host = handshake.getFieldValue("Host");
        if (host.contains(":")) {
            host = host.substring(0, host.indexOf(':'));
        }
        socket.setAttachment(new Peer(host, uri.getRawPath(), uid));
        if (log != null) {
            log.println("im: open ws://" + host + handshake.getResourceDescriptor());
        }
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        Peer peer = socket.getAttachment();
        JsonObject json = null;
        try {
            JsonElement parsed = JsonParser.parseString(text);
            json = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            // not JSON: recorded as it came, with no act
        }
        String act = json != null && json.has("act") ? json.get("act").getAsString() : null;
        received.add(new Received(peer.uid, act, text));
        if (log != null) {
            log.println("im: from uid " + peer.uid + ": " + text);
        }
        if ("CONNECT".equals(act)) {
            List<String> messages;
            synchronized (pending) {
                readFile(peer);
                messages = new ArrayList<>(messagesOf(peer.uid));
            }
            peer.connected = true;
            for (String message : messages) {
                send(socket, message);
            }
        } else if ("PUB_ACK".equals(act) && json.has("id")) {
            String id = json.get("id").getAsString();
            synchronized (pending) {
                for (String message : messagesOf(peer.uid)) {
                    JsonElement parsed = JsonParser.parseString(message);
                    if (parsed.isJsonObject() && parsed.getAsJsonObject().has("id")
                            && id.equals(parsed.getAsJsonObject().get("id").getAsString())) {
                        messagesOf(peer.uid).remove(message);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        if (socket == null) {
            failure = e;
            started.countDown();
        } else if (log != null) {
            log.println("im: " + e);
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    private List<String> messagesOf(String uid) {
        List<String> messages = pending.get(uid);
        if (messages == null) {
            messages = new ArrayList<>();
            pending.put(uid, messages);
        }
        return messages;
    }

    /** Adds the user's messages from DATA/host/path/uid.json, the first time the user connects. */
    private void readFile(Peer peer) {
        if (dataDir == null || !read.add(peer.uid) || peer.uid.contains("..") || peer.path.contains("..")) {
            return;
        }
        File file = new File(new File(dataDir, peer.host), peer.path + "/" + peer.uid + ".json");
        if (!file.isFile()) {
            return;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            for (JsonElement message : JsonParser.parseString(text).getAsJsonArray()) {
                messagesOf(peer.uid).add(message.toString());
            }
        } catch (IOException e) {
            throw new IllegalStateException("can't read " + file, e);
        }
    }

    private void send(WebSocket socket, String message) {
        if (log != null) {
            log.println("im: to uid " + ((Peer) socket.getAttachment()).uid + ": " + message);
        }
        socket.send(message);
    }
}
