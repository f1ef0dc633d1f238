/*
 * Empty package-private class declaring no fields or methods.
 */
package com.caldenex.askxywy.community.adapter;

class PlaceholderAdapterE {}
