/*
 * Binds consult items from a ConsultListModel into RecyclerView rows of the item_doctor_list
 * layout held by ExpertViewHolder. The list is taken from the model when the adapter is built, and
 * setItems can refill it in place before a full redraw. Taps on a row's container go to the
 * OnItemClickListener. Taps on the department view open the item's web link through
 * ConsultDoctorClickListener.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.presenter.model.ConsultListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家医生列表的RecyclerAdapter
 * 
 */

public class DoctorListRecyclerAdapter extends RecyclerView.Adapter<ExpertViewHolder> {

	/**
	 * Package-visible so ConsultDoctorClickListener can read the context and the items.
	 */
	Context context;
	List<ConsultListModel.ConsultItem> items;
	private LayoutInflater inflater;
	private OnItemClickListener onItemClickListener;

	public DoctorListRecyclerAdapter(Context context,ConsultListModel model) {
		this.context = context;
		items = model.getItems();
		inflater = LayoutInflater.from(context);
	}

	@Override
	public void onBindViewHolder(ExpertViewHolder holder, final int position) {

		if (items != null && items.size() >= position) {
			holder.nameView.setText(items.get(position).getHospital() + "专家");
			holder.hospitalView.setText(items.get(position).getDepartment());
			// The rating string goes through toStarScore, so a rating that is not a number throws
			// here during binding.
			holder.ratingBar.setProgress(toStarScore(items.get(position).getRating()));

			holder.goodAtView.setText("擅长：" + items.get(position).getRemark());
			holder.clinicView.setText(items.get(position).getStatus());
			holder.feeView.setText(items.get(position).getCreateTime());
			holder.scoreView.setText(items.get(position).getConsultCount());
			holder.rankView.setText(items.get(position).getOrderId() +"  "+ items.get(position).getUserId());
			holder.tagView.setText(items.get(position).getPrice());
			
			ImageDisplayHelper.getInstance().displayDefault(items.get(position).getAvatarUrl(), holder.avatarView);

			// A new listener is made on each bind because a recycled holder can stand at a
			// different position.
			holder.departmentView.setOnClickListener(new ConsultDoctorClickListener(this, position));
		}
	}

	@Override
	public ExpertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = inflater.inflate(R.layout.item_doctor_list, parent, false);

		return new ExpertViewHolder(v, onItemClickListener);
	}


	@Override
	public int getItemCount() {

		return items == null ? 0 : items.size();
	}

	/**
	 * 将服务器返回的0～5分评分转换为0～10的星级进度，非整数分按半星计
	 *
	 * @param evalStart 评分字符串
	 * @return 0～10的星级进度
	 */
	public int toStarScore(String evalStart) {
		int rs;
		// Double.parseDouble throws NumberFormatException for text that is not a number and
		// NullPointerException for null.
		double res = Double.parseDouble(evalStart);
		rs=(int)(res*20);
		// A score that is not a whole number goes to the half star above its integer part: 4.2
		// gives 84, which is not a multiple of 20, so rs becomes 4*20+10 = 90 and the result is 9.
		// A score of 3.0 gives 60, a multiple of 20, so the result is 6.
		if(rs%20!=0){
			rs=(int)res*20+10;
		}
		return  (rs/10);
	}

	/**
	 * 设置item数据
	 *
	 * @param items2
	 *            list of the class ConsultListModel.ConsultItem
	 */
	public void setItems(List<ConsultListModel.ConsultItem> items2) {
		// The current list object is emptied and refilled in place rather than replaced; a null
		// items2 throws in the loop.
		if (items != null) items.clear();
		else items = new ArrayList<>();
		for (ConsultListModel.ConsultItem item : items2)
		{
			items.add(item);
		}
		notifyDataSetChanged();
	}

	/**
	 * 设置点击caller
	 *
	 * @param onItemClickListener 点击回调
	 */
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		// A holder takes the listener only when onCreateViewHolder creates it, so holders made
		// before this call keep the listener they were given.
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * 点击回调接口
	 */
	public interface OnItemClickListener {
		void onItemClick(View v, int position);
	}
}
