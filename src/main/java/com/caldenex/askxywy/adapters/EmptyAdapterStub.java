/*
 * Package-private class with no members and no behavior.
 */
package com.caldenex.askxywy.adapters;

class EmptyAdapterStub {
}
