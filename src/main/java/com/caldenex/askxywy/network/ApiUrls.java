/*
 * Holds the web page and API addresses the app opens. The static block picks a test or production
 * value for each host field from XywyApiRequests.useTestServer. The final fields declared after
 * that block are then built by joining those hosts to fixed paths, so they are fixed once, when
 * the class loads. Some of them are String.format patterns with %s, and some end in an open query
 * parameter such as keyword= or docid=, so the caller appends a value directly.
 */
package com.caldenex.askxywy.network;

import com.caldenex.askxywy.request.XywyApiRequests;

public class ApiUrls {
	public static String searchUrl = "";
	public static String downloadUrl;
	
	public static String payQuestionUrl;
	public static String tvAccountUrl;
	public static String zhuanjiaDetailUrl;
	public static String zhuanjiaHost="";
	public static String wapHost="";
	public static String healthHost="";
	public static String communityUrl="";
	/**
	 * Both branches of the static block overwrite this initial value, so it only lasts until the
	 * block runs.
	 */
	public static String clubHost="http://3g.club.healthsite.example";
	public static String yaoHost="";
	public static String mediaCreateUrl = "";

	static {
		// useTestServer is read only once, when this class first loads, and setting it later
		// changes none of these fields. Fields with initializers below this block are computed
		// after it runs, so they see the hosts chosen here.
		if(XywyApiRequests.useTestServer){
			searchUrl = "http://test.m.so.healthsite.example/comse.php?from=app&keyword=";
			downloadUrl="http://test.wap.app.healthsite.example/site/downLoad/app";
			wapHost="http://test.wap.app.healthsite.example";
			// healthHost and yaoHost end with a slash, so paths appended to them start without
			// one. zhuanjiaHost, wapHost and clubHost have no trailing slash, so their paths begin
			// with '/'.
			healthHost="http://test.3g.healthshare.healthsite.example/";
			clubHost="http://test.3g.club.healthsite.example";
			communityUrl="http://test.wap.app.healthsite.example/Mycommunity";
			yaoHost="http://test.3g.yao.healthsite.example/";
			payQuestionUrl="http://test.api.club.healthsite.example/pay_ques.html";
			tvAccountUrl="http://test.tv.healthsite.example/account/view";
			mediaCreateUrl = "http://test.media.healthsite.example/media/create-first";
			zhuanjiaDetailUrl = "http://test.3g.zhuanjia.healthsite.example/dhysxq_";
			zhuanjiaHost = "http://test.3g.zhuanjia.healthsite.example";
			// plusXuzhiUrl and disclaimerUrl are assigned here, ahead of their declarations
			// further down. Those declarations have no initializer, so they keep this value;
			// adding an initializer there would overwrite it.
			plusXuzhiUrl="http://test.3g.zhuanjia.healthsite.example/index.php?r=plus/plus-xuzhi";
			disclaimerUrl = "http://test.app.healthsite.example/declaration/app_im_disclaimer.html";

		}else{
			mediaCreateUrl = "http://media.healthsite.example/media/create-first";
			searchUrl = "http://m.so.healthsite.example/comse.php?from=app&keyword=";
			downloadUrl="http://wap.app.healthsite.example/site/downLoad/app";
			wapHost="http://wap.app.healthsite.example";
			healthHost="http://3g.healthshare.healthsite.example/";
			clubHost="http://3g.club.healthsite.example";
			communityUrl="http://wap.app.healthsite.example/Mycommunity";
			yaoHost="http://3g.yao.healthsite.example/";
			payQuestionUrl="http://api.club.healthsite.example/pay_ques.html";
			tvAccountUrl="http://tv.healthsite.example/account/view";
			zhuanjiaDetailUrl = "http://3g.zhuanjia.healthsite.example/dhysxq_";
			zhuanjiaHost = "http://3g.zhuanjia.healthsite.example";
			plusXuzhiUrl="http://3g.zhuanjia.healthsite.example/index.php?r=plus/plus-xuzhi";
			disclaimerUrl = "http://app.healthsite.example/declaration/app_im_disclaimer.html";
		}
	}

	/**
	 * 药品页面
	 */
	public static final String yaoPageUrl = yaoHost + "?fromurl=site_app";
	/**
	 * Uses XywyApiRequests.clubBaseUrl as it stands when this class loads.
	 */
	public static final String familyDoctorDeptUrl = XywyApiRequests.clubBaseUrl+"/familyDoctor/keshi?siteapp=1";
	public static final String familyDoctorLevelUrl = XywyApiRequests.clubBaseUrl+"/familyDoctor/jib?siteapp=1";
	/**
	 * Takes one argument; for example, String.format(phoneListUrlFormat, "123") gives zhuanjiaHost
	 * followed by /app/phone_list/123.html.
	 */
	public static final String phoneListUrlFormat = zhuanjiaHost+"/app/phone_list/%s.html";
	/**
	 * Takes two arguments, pid first and then sign.
	 */
	public static final String orderListUrlFormat = XywyApiRequests.clubBaseUrl+"/index.php?r=user/orderList&pid=%s&sign=%s";
	public static final String doctorListUrl = zhuanjiaHost+"/dhyslist.htm?fromurl=site_app";

	/**
	 * This field and the fixed page fields below are literal production values and do not follow
	 * useTestServer.
	 */
	public static String igIndexUrl = "http://m.healthsite.example/ig/index?fromurl=site_app";

    public static final String nplusIndexUrl = zhuanjiaHost+"/nplus/index.htm?fromurl=site_app";
	/**
	 * 电话咨询页面的地址
	 */
	public static String telephoneQuestionUrl = "http://3g.zhuanjia.healthsite.example/index.php?r=telephone-consult/question";

	/**
	 * 医生列表页面
	 */
	public static String imaskDoctorListUrl = "http://m.imask.healthsite.example/hlwyy/doctor/list";

	/**
	 * 订单列表页面
	 */
	public static String imaskOrderListUrl = "http://m.imask.healthsite.example/hlwyy/order/list";
	/**
	 * 查看电子处方页面
	 */
	public static String onlinePrescriptionUrl="http://wkyszs.healthsite.example/online-prescription/list?fromUrl=site_app";

	/**
	 * 养生保健
	 */
	public static final String healthList15Url = healthHost+"healthlist/15?fromurl=site_app";
	/**
	 * healthList15Url through healthList22Url differ only in the list id, 15 to 22. For example,
	 * healthList16Url is healthHost followed by healthlist/16?fromurl=site_app.
	 */
	public static final String healthList16Url = healthHost+"healthlist/16?fromurl=site_app";
	public static final String healthList17Url = healthHost+"healthlist/17?fromurl=site_app";
	public static final String healthList18Url = healthHost+"healthlist/18?fromurl=site_app";
	public static final String healthList19Url = healthHost+"healthlist/19?fromurl=site_app";
	public static final String healthList20Url = healthHost+"healthlist/20?fromurl=site_app";
	public static final String healthList21Url = healthHost+"healthlist/21?fromurl=site_app";
	public static final String healthList22Url = healthHost+"healthlist/22?fromurl=site_app";

	/**
	 * 专家展示页
	 */
	public static final String doctorCenterUrl = clubHost+"/doctor_center.php?fromurl=site_app&docid=";
	public static final String clubStatementUrl = wapHost+"/site/clubask/statement";
	/**
	 * 健康分享首页
	 */
	public static final String healthShareHomeUrl = healthHost+"?fromurl=site_app";
	/**
	 * Holds the same value as healthShareHomeUrl.
	 */
	public static final String healthShareIndexUrl = healthHost+"?fromurl=site_app";

	/**
	 * 药品首页
	 */
	public static final String yaoIndexUrl = yaoHost+"?fromurl=site_app";
	/**
	 * 免责声明
	 */
	public static String disclaimerUrl;

	/**
	 * 付费咨询
	 */
	public static final String clubPayQuesUrl = clubHost+"/pay_ques.html";
	/**
	 * 加号须知
	 */
	 public static String plusXuzhiUrl;

	/**
	 * 家庭医生页面; String.format pattern taking the user id, then the MD5 of the user id.
	 */
	public static final String jtysUrlFormat = XywyApiRequests.clubBaseUrl+"/familyDoctor/index?siteapp=1&pid=%s&sign=%s";
	/**
	 * 快速买药
	 */
	public static final String buyMedicineUrl = yaoHost+"buy?fromurl=site_app";
	/**
	 * 问诊用药
	 */
	public static final String CONSULT_MEDICINE_URL = wapHost+"/site/consultMedicine?fromurl=site_app";

}
