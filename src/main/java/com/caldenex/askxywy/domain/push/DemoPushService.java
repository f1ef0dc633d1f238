/*
 * Declares an app-owned subclass of the push SDK's PushService with no added behavior.
 */
package com.caldenex.askxywy.domain.push;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {
}
