/*
 * An empty class with no fields or methods, so none of its code runs.
 */
package com.caldenex.askxywy.activities;

class EmptyPlaceholder {
}
