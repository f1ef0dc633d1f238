/*
 * Blocks on a background thread until the CONDITION_UPLOAD_PIC key is released. It then sends the
 * beforeAsk request with the reward model's doctor, description and money plus the uploaded image
 * URLs.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.KeyedWaitManager;

/**
 * Thread waiting for CONDITION_UPLOAD_PIC
 * 
 *
 */
class UploadPicturesRunnable implements Runnable {
	
	final UploadAfterOrderListener owner;
	
	UploadPicturesRunnable(UploadAfterOrderListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		KeyedWaitManager.getInstance().awaitKey("CONDITION_UPLOAD_PIC");
		String images = null ;
		if(owner.activity.uploadedUrls.size()>0){
			String urlStrings="";
			for (String s : owner.activity.uploadedUrls) {
				// URLs are joined with "|": a and b give "a|b|", and the last bar is cut to give
				// "a|b". With no URLs, images stays null.
				urlStrings=urlStrings+s+"|";
			}
			images=urlStrings.substring(0,urlStrings.length()-1);
		}
		XywyApiRequests.beforeAsk( RewardModel.getInstance().getDoctorId(), RewardModel.getInstance().getQuestionDescribe(), images, RewardModel.getInstance().getRewardMoney(), owner.activity.payCallback,"");
	}

}
