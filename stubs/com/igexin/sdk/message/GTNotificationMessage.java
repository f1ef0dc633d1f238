// Plain stand-in for the Getui push SDK, which can't be had here: no push server, no messages.
package com.igexin.sdk.message;

/**
 * Plain stand-in for the Getui push SDK, which can't be had here: a notification message that
 * arrived or was clicked. The app reads nothing from it.
 */
public class GTNotificationMessage {
}
