package com.caldenex.askxywy.domain.redpoint;

/**
 * The EventBus event that a red point changed; the main screen and the mine tab show it again.
 */
public class RedPointChangedEvent {
}
