/*
 * Declares an empty package-private class with no members.
 */
package com.caldenex.askxywy.zbar.decode;

class ScannerPlaceholder {
}
