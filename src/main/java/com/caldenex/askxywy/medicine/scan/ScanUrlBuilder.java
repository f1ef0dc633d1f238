/*
 * Builds a scan lookup URL with the code inserted as given, or returns null for a null or empty
 * code.
 */
package com.caldenex.askxywy.medicine.scan;

public class ScanUrlBuilder {
    public static String buildScanUrl(String code) {
        if (code != null && code.length() > 0) {
            return "http://scan.drugs.example/?code="
                    + code + "&from=xywy_app";
        }

        return null;
    }
}
