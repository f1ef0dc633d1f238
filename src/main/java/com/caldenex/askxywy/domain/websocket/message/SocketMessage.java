package com.caldenex.askxywy.domain.websocket.message;

import com.caldenex.askxywy.domain.websocket.type.ActType;
import com.google.gson.annotations.SerializedName;

/**
 * A message sent over the socket; its act goes out as "act", its other fields beside it.
 */
public class SocketMessage {

    @SerializedName("act")
    protected ActType actType;
}
