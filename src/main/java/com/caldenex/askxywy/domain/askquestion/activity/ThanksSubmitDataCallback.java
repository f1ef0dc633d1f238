package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.model.entity.DoctorReward1771Entity;
import com.caldenex.askxywy.request.PagedCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;
import java.util.List;

class ThanksSubmitDataCallback implements PagedCallback {
	
	final ThanksSubmitActivity activity;
	
	ThanksSubmitDataCallback(ThanksSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoadingView();
	}

	@Override
	public int onPageData(HashMap<String, Object> map) {
		DoctorReward1771Entity reward1771Entity = (DoctorReward1771Entity) map
				.get(DoctorReward1771Entity.class.getName());
		if (reward1771Entity != null) {
			List doctors = activity.toDoctorBeans(reward1771Entity);
			if (doctors != null && doctors.size() > 0) {
				// pageIndex moves only after a non-empty page, so an empty or missing page leaves
				// the index unchanged.
				activity.pageIndex += 1;
				activity.doctorAdapter.addData(doctors);
				activity.loadMoreAdapter.notifyDataSetChanged();					
				return 1;
			} else {
				return 3;
			}
		} else {
			return 2; 
		}
	}

	@Override
	public void onLoadMoreStart() {
		
	}

	@Override
	public int onData(HashMap<String, Object> map) {
		activity.dismissLoadingDialog();
		DoctorReward1771Entity entity = (DoctorReward1771Entity) map
				.get(DoctorReward1771Entity.class.getName());
		if (entity != null) {
			List doctors = activity.toDoctorBeans(entity);
			if (doctors != null && doctors.size() > 0) {
				activity.pageIndex += 1;
				activity.doctorAdapter.setData(doctors);
				activity.loadMoreAdapter.notifyDataSetChanged();					
				return 1;
			} else {
				return 3;
			}
		} else {
			return 2; 
		}
	}

	@Override
	public void onDataInvalid() {
		activity.loadMoreAdapter.setNoMoreData(true);
	}

	@Override
	public void onError(int errcode, String errmsg) {
		activity.dismissLoadingDialog();
		if (errmsg != null && errmsg.length() > 0) {
			IconToastUtils.showShortToast(activity, errmsg);
		}
	}

}
