/*
 * Only a namespace for two nested beans, one with a double price and one with ask_amount as a
 * String; the outer class has no fields.
 */
package com.caldenex.askxywy.model.entity;

public class SearchResultData {
    public static class Doc_tel_fee_json {
        private double price;

        public double getPrice() {
            return price;
        }
    }

    public static class Doc_im_price_json {
        private String ask_amount;

        public String getAsk_amount() {
            return ask_amount;
        }
    }
}
