/*
 * Holds one socket client at a time. resetSocket replaces it, the client's callbacks call back
 * into the enum, and sendAct writes replies with the stored user id. A closed socket is not
 * reopened here, so resetSocket has to be called again to reconnect.
 */
package com.caldenex.askxywy.domain.websocket;

import com.caldenex.askxywy.domain.websocket.type.ActType;
import com.caldenex.askxywy.domain.websocket.util.SocketMessageUtil;
import com.caldenex.askxywy.request.ApiEndpoints;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * The logged-in user's message socket. resetSocket opens it for a user (closing any earlier one);
 * it then says CONNECT with the user id, answers PING with PONG, acknowledges each PUB and hands
 * the PUB on to the app as a broadcast (SocketMessageUtil).
 */
public enum WebSocketApi {
    INSTANCE;

    /**
     * Chosen once, when the enum is first loaded, from ApiEndpoints.useTestServer.
     */
    public final String webSocketUrlDefault = ApiEndpoints.useTestServer
            ? "ws://test.im.healthsite.example/websocket" : "ws://im.healthsite.example/websocket";

    private WebSocketClient client;
    private String userId;

    /**
     * Synchronized with disconnect and isConnected so two resets can't leave two live clients. A
     * null url or an empty user id leaves the socket closed.
     */
    public synchronized void resetSocket(String url, String userId) {
        disconnect();
        if (url == null || userId == null || userId.length() == 0) {
            return;
        }
        this.userId = userId;
        try {
            client = new MessageClient(new URI(url + (url.contains("?") ? "&" : "?") + "uid=" + userId));
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }
        // The connect call returns without waiting; onOpen fires once the handshake completes.
        client.connect();
    }

    public synchronized boolean isConnected() {
        return client != null && client.isOpen();
    }

    public synchronized void disconnect() {
        if (client != null) {
            client.close();
            client = null;
        }
    }

    /**
     * Not synchronized, so it copies client into a local first; a reset running at the same time
     * then can't swap it between the check and the send. When the socket is closed or absent, the
     * act is dropped without an error.
     */
    void sendAct(ActType act, String messageId) {
        WebSocketClient current = client;
        if (current == null || !current.isOpen()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("act", act.name());
            json.put("uid", userId);
            // The id key is written only for acts that carry one, such as PUB_ACK.
            if (messageId != null) {
                json.put("id", messageId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        current.send(json.toString());
    }

    /**
     * PING gets PONG, and PUB is acknowledged before it is broadcast. Every other act, including
     * ERROR, is ignored.
     */
    void onMessage(String message) {
        switch (SocketMessageUtil.parseActType(message)) {
            case PING:
                sendAct(ActType.PONG, null);
                break;
            case PUB:
                sendAct(ActType.PUB_ACK, readId(message));
                SocketMessageUtil.broadcastMessage(message);
                break;
            default:
                break;
        }
    }

    /**
     * Returns null for unparseable JSON or a missing id; the ack then goes out without an id.
     */
    private static String readId(String message) {
        try {
            return new JSONObject(message).optString("id", null);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * An inner, non-static class, so its callbacks reach this enum's userId and client.
     */
    class MessageClient extends WebSocketClient {

        MessageClient(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            // The first message on every new connection announces the user.
            sendAct(ActType.CONNECT, null);
        }

        @Override
        public void onMessage(String message) {
            WebSocketApi.this.onMessage(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
            ex.printStackTrace();
        }
    }
}
