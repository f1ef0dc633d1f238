package com.caldenex.askxywy.wxapi;

/**
 * Whether a WeChat payment started by a pay screen is waiting for WeChat's answer. The pay screens
 * set it just before they hand the order to WeChat; WXPayEntryActivity clears it when the answer
 * has been shown.
 */
public final class PayResultView {

    private static volatile boolean payInProgress;

    private PayResultView() {
    }

    public static void setPayInProgress(boolean inProgress) {
        payInProgress = inProgress;
    }
}
