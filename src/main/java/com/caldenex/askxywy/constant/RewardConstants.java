/*
 * Channel name strings for paid reward, reward, Q&A and gratuity, together with a type code
 * string.
 */
package com.caldenex.askxywy.constant;

public final class RewardConstants {
    public static String payRewardChannel = "xywy_app_pay_reward";
    public static String rewardChannel = "xywy_app_reward";
    public static String qaChannel = "xywy_app_qa";
    public static String gratuityChannel = "xywy_app_gratuity";
    public static String typeCode = "18";
}
