package com.caldenex.askxywy.domain.websocket.type;

/**
 * The "act" of a socket message: what the message does. ERROR stands for an act that could not be
 * read.
 */
public enum ActType {
    CONNECT,
    CONNECT_ACK,
    CONNECT_FAIL,
    PUB,
    PUB_ACK,
    READ,
    PING,
    PONG,
    ERROR
}
