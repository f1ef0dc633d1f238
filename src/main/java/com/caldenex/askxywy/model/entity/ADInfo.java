/*
 * Holds one image URL; the class never sets it.
 */
package com.caldenex.askxywy.model.entity;

public class ADInfo {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
