/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.caldenex.askxywy.community.adapter;

class EmptyPlaceholder {
}
