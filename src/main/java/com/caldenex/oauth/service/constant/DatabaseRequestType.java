/*
 * Holds the request tags as String constants, each one equal to its own field name. Requests are
 * sent and cancelled by these tags. The class is final with a private constructor, so it is never
 * instantiated or extended.
 */
package com.caldenex.oauth.service.constant;

/**
 * Request tags: each request is sent with one of these, and cancelRequest(tag) drops the pending
 * requests of that kind when their screen goes away.
 */
public final class DatabaseRequestType {

    /**
     * UpdateSexActivity uses this tag both for its edit request and for the cancel in onDestroy;
     * those two must keep using the same constant.
     */
    public static final String UpdateUserinfo = "UpdateUserinfo";
    public static final String FastBooking_list = "FastBooking_list";
    /**
     * Tags SMS code sends, such as the one ChangePasswordCaptchaCallback makes after a captcha
     * passes.
     */
    public static final String Code = "Code";
    public static final String Booking_Detail = "Booking_Detail";
    public static final String search_medicine = "search_medicine";
    public static final String Booking_Doctor = "Booking_Doctor";
    public static final String Booking_Commit = "Booking_Commit";
    public static final String UploadAvatar = "UploadAvatar";
    public static final String TimedPromotions = "TimedPromotions";
    public static final String Square = "Square";
    public static final String PublishTopic = "PublishTopic";
    public static final String Family_Doctor = "Family_Doctor";
    public static final String CircleTopicList = "CircleTopicList";
    public static final String CircleTab = "CircleTab";
    public static final String Change_password = "Change_password";
    public static final String Register = "Register";
    public static final String OnlineConsultation = "OnlineConsultation";
    public static final String CircleDetail = "CircleDetail";
    public static final String Booking_Commit_Vip_Verify = "Booking_Commit_Vip_Verify";
    /**
     * PasswordDialogCallback tags its password check with this before the new-phone form opens.
     */
    public static final String Bind = "Bind";
    public static final String AttentionOrCancelCircle = "AttentionOrCancelCircle";
    public static final String User = "User";
    public static final String Recommend_Question_Detail = "Recommend_Question_Detail";
    public static final String JZdocCommit = "JZdocCommit";
    public static final String CheckVersions = "CheckVersions";
    public static final String Booking_Detail_Cancel = "Booking_Detail_Cancel";
    public static final String BookingDetail_Getplus = "BookingDetail_Getplus";
    /**
     * Each new constant needs a value no other constant has; two equal tags would be treated as
     * one kind of request when cancelled.
     */
    public static final String Attention = "Attention";

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private DatabaseRequestType() {
    }
}
