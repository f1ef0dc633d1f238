package com.caldenex.sdk.stats;

/**
 * Signs what the SDK sends: the lowercase hex MD5 of the app id followed by the value.
 */
final class SignUtils {

	static String sign(String value) {

		return StatsUtils.md5Hex(MobileAgent.appId + value);
	}
}
