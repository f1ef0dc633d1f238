/*
 * Declares a single getTarget method through which implementers expose a target string.
 */
package com.caldenex.askxywy.model.entity;

public interface IIndexTargetInterface {
    String getTarget();
}
