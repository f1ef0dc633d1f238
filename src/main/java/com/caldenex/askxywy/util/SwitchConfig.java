package com.caldenex.askxywy.util;

/**
 * The feature switches the server sends with the home screen; "1" shows a feature, anything
 * else hides it. Until the server answers, every switch is off.
 */
public final class SwitchConfig {

    private static final SwitchConfig INSTANCE = new SwitchConfig();

    private String index = "0";
    /**
     * 问诊用药 orders.
     */
    private String wzyyOrder = "0";
    /**
     * 处方 (prescription) orders.
     */
    private String cfOrder = "0";

    private SwitchConfig() {
    }

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index == null ? "0" : index;
    }

    public void setWzyyOrder(String wzyyOrder) {
        this.wzyyOrder = wzyyOrder == null ? "0" : wzyyOrder;
    }

    public void setCfOrder(String cfOrder) {
        this.cfOrder = cfOrder == null ? "0" : cfOrder;
    }

    public String getMedicineOrderSwitch() {
        return wzyyOrder;
    }

    public String getPrescriptionSwitch() {
        return cfOrder;
    }
}
