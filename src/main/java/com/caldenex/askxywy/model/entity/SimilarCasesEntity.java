/*
 * An empty class: an instance carries no data, and nothing can be read from it.
 */
package com.caldenex.askxywy.model.entity;

public class SimilarCasesEntity {
}
