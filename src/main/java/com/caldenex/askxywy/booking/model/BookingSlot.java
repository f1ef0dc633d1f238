/*
 * Holds one appointment slot as strings copied from a schedule entry in BookingDialog.parseSlots.
 * Every field has a setter, but only date, id, state, title and type can be read back. These five
 * are the only ones BookingDialog uses: state for filtering, title for the row text, and type,
 * title, id and date for the booking JSON.
 */
package com.caldenex.askxywy.booking.model;

public class BookingSlot {
    private String address;
    private String alreadyNum;
    private String amount;
    private String date;
    private String halfday;
    private String id;
    private String money;
    private String msg;
    /**
     * parseSlots keeps a slot only when this equals "1"; null or any other value drops the slot.
     */
    private String state;
    private String surplus;
    private String title;
    private String type;
    private String week;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlreadyNum(String alreadyNum) {
        this.alreadyNum = alreadyNum;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHalfday(String halfday) {
        this.halfday = halfday;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        return this.date;
    }

    public String getId() {
        return this.id;
    }

    public String getState() {
        return this.state;
    }

    /**
     * Shown as the row text, where null becomes an empty string, and also sent as the JSON "data"
     * value.
     */
    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }
}
