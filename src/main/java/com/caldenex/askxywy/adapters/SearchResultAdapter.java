/*
 * Fills each search result row with a doctor's photo, badges, hospital details, rating and the
 * prices of two consult modes, image-and-text and telephone. Views are cached in a
 * SearchResultViewHolder stored as the row's tag, so recycled rows skip the lookups. Rows with an
 * evaluation score open the doctor's page through DocClickListener; rows without one get no click
 * handler. addItems appends a further page to the same list and redraws.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.SearchResultItems;

import java.util.ArrayList;

/**
 * 搜索结果页适配器
 * 
 */
public class SearchResultAdapter extends BaseAdapter {

	/**
	 * Package-visible so DocClickListener can start the doctor page with it.
	 */
	Context											context;
	/**
	 * The constructor keeps the list it is given rather than copying it, so addItems grows the
	 * caller's list too.
	 */
	private ArrayList<SearchResultItems>	items;

	public SearchResultAdapter(ArrayList<SearchResultItems> items, Context context) {

		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResultViewHolder holder = null;
		SearchResultItems item = items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_result, null);
			holder = new SearchResultViewHolder();
			holder.clickArea = convertView.findViewById(R.id.ll_clickview1);
			holder.photoView = (ImageView) convertView.findViewById(R.id.doc_photo);
			holder.starIcon = (ImageView) convertView.findViewById(R.id.doctor_start);
			holder.nameView = (TextView) convertView.findViewById(R.id.doctor_name);
			holder.doctorTypeIcon = (TextView) convertView.findViewById(R.id.doctor_type_icon);
			holder.rankView = (TextView) convertView.findViewById(R.id.tv_rank);
			holder.clinicView = (TextView) convertView.findViewById(R.id.tv_clinic);
			holder.firstDepartView = (TextView) convertView.findViewById(R.id.provice_name);
			holder.rankText = (TextView) convertView.findViewById(R.id.doc_rank);
			holder.hospitalView = (TextView) convertView.findViewById(R.id.hospital_name);
			holder.scoreView = (TextView) convertView.findViewById(R.id.evaluate_score);
			holder.helpCountView = (TextView) convertView.findViewById(R.id.evaluate_hlpeCount);
			holder.goodAtView = (TextView) convertView.findViewById(R.id.good_at);
			holder.imPriceView = (TextView) convertView.findViewById(R.id.all_amount);
			holder.telPriceView = (TextView) convertView.findViewById(R.id.tv_tel_all_amount);
			holder.imStatusView = (TextView) convertView.findViewById(R.id.mode_content);
			holder.telStatusView = (TextView) convertView.findViewById(R.id.tel_mode_content);
			holder.imIcon = (ImageView) convertView.findViewById(R.id.mode_icon);
			holder.telIcon = (ImageView) convertView.findViewById(R.id.tel_mode_icon);
			convertView.setTag(holder);
		} else {
			holder = (SearchResultViewHolder) convertView.getTag();
		}
		// Both branches set the image, so a recycled row's earlier photo is replaced either way; a
		// null or empty URL shows the default head drawable.
		if (!TextUtils.isEmpty(item.getPhoto())) {

			ImageDisplayHelper.getInstance().displayDefault(item.getPhoto(), holder.photoView);
		} else {
			holder.photoView.setImageResource(R.drawable.head);
		}
		// The star badge shows only when is_star is exactly "1"; null, empty or any other value
		// hides it.
		if (!TextUtils.isEmpty(item.getIs_star())) {
			if (item.getIs_star().equals("1")) {
				holder.starIcon.setVisibility(View.VISIBLE);
			} else {
				holder.starIcon.setVisibility(View.GONE);
			}
		} else {
			holder.starIcon.setVisibility(View.GONE);
		}
		holder.nameView.setText(item.getName());
		if (!TextUtils.isEmpty(item.getDoctor_type()) && item.getDoctor_type().equals("1")) {
			holder.doctorTypeIcon.setVisibility(View.VISIBLE);
		} else {
			holder.doctorTypeIcon.setVisibility(View.GONE);
		}
		// A rank containing "三" gets the green outlined style; any other or empty rank gets the
		// grey one.
		if (!TextUtils.isEmpty(item.getRank()) && item.getRank().contains("三")) {
			holder.rankView.setBackground(context.getResources().getDrawable(R.drawable.filter_button_bg2));
			holder.rankView.setTextColor(Color.parseColor("#00c8aa"));
		} else {
			holder.rankView.setBackground(context.getResources().getDrawable(R.drawable.filter_button_bg1));
			holder.rankView.setTextColor(Color.parseColor("#dcdcdc"));
		}
		holder.clinicView.setText(item.getClinic());
		holder.firstDepartView.setText(item.getFirst_depart());
		holder.rankText.setText(item.getRank());
		holder.hospitalView.setText(item.getHospital());
		holder.goodAtView.setText("擅长：" + item.getGoodat());
		// The row is made clickable only when the evaluation is non-null. Clearing the listener in
		// the other branch stops a recycled row from opening the previous doctor's page.
		if (item.getStat_evaluation() != null) {
			// Parsing as a float reformats the text, so "5" shows as 5.0; text that is not a
			// number throws NumberFormatException.
			holder.scoreView.setText("综合评分:" + Float.parseFloat(item.getStat_evaluation()));
			holder.helpCountView.setText("帮助人数:" + item.getStat_helps());

			holder.clickArea.setOnClickListener(new DocClickListener(this, item));
		} else {
			holder.scoreView.setText("综合评分:" + 0.0);
			holder.helpCountView.setText("帮助人数:" + 0);
			holder.clickArea.setOnClickListener(null);
		}

		// Each mode is reset to its open state first, because a recycled row may still show "未开通"
		// and the grey icon from an earlier item.
		holder.imPriceView.setText("");
		holder.imStatusView.setText("图文咨询");
		holder.imIcon.setImageResource(R.drawable.icon_mode_picture);
		// A missing price object, or an amount that parses to zero, marks image-and-text consults
		// as "未开通"; an amount that is not a number throws NumberFormatException.
		if (item.getDoc_im_price_json() != null && Double.parseDouble(item.getDoc_im_price_json().getAsk_amount())!=0) {

			// Zero decimals are dropped: "30.00" splits into "30" and "00", and parseInt gives 0,
			// so "30元" is shown. "30.50" keeps its full text as "30.50元", and "30" has no point
			// and shows "30元".
			String[] ask_amount = item.getDoc_im_price_json().getAsk_amount().split("\\.");
			if (ask_amount.length == 2) {
				if (Integer.parseInt(ask_amount[1]) > 0) {
					holder.imPriceView.setText(item.getDoc_im_price_json().getAsk_amount() + "元");
				} else {
					holder.imPriceView.setText(ask_amount[0] + "元");
				}
			} else {
				holder.imPriceView.setText(item.getDoc_im_price_json().getAsk_amount() + "元");
			}
		} else {
			holder.imStatusView.setText("未开通");
			holder.imIcon.setImageResource(R.drawable.icon_unkown_mode_picture);
		}
		holder.telPriceView.setText("");
		holder.telStatusView.setText("电话咨询");
		holder.telIcon.setImageResource(R.drawable.icon_mode_telephone);
		// The lowest of the telephone fee prices is shown; a null fee list marks the mode "未开通".
		if (item.getDoc_tel_fee_json() != null) {
			double minTel = 0.0;
			// For fees 50.0 and 30.0, minTel starts at 50.0 and drops to 30.0; an empty list
			// leaves it at 0.0, which shows as "0元".
			for (int i = 0; i < item.getDoc_tel_fee_json().size(); i++) {
				if (i == 0) {
					minTel = item.getDoc_tel_fee_json().get(i).getPrice();
				} else {
					if (minTel > item.getDoc_tel_fee_json().get(i).getPrice()) {
						minTel = item.getDoc_tel_fee_json().get(i).getPrice();
					}
				}
			}
			// minTel + "" gives text such as "30.0", which splits into "30" and "0", so "30元" is
			// shown; 30.5 shows as "30.5元".
			String[] ask_amount = (minTel + "").split("\\.");
			if (ask_amount.length == 2) {
				if (Integer.parseInt(ask_amount[1]) > 0) {
					holder.telPriceView.setText(minTel + "元");
				} else {
					holder.telPriceView.setText(ask_amount[0] + "元");
				}
			} else {
				holder.telPriceView.setText(minTel + "元");
			}
		} else {
			holder.telStatusView.setText("未开通");
			holder.telIcon.setImageResource(R.drawable.icon_unkown_mode_telephone);
		}

		return convertView;
	}

	/**
	 * Copies the new entries onto the end of the adapter's list and redraws; the list passed in is
	 * not kept.
	 */
	public void addItems(ArrayList<SearchResultItems> items_more) {
		items.addAll(items_more);
		notifyDataSetChanged();
	}

	static class SearchResultViewHolder {
		ImageView	photoView, starIcon, imIcon, telIcon;
		TextView	nameView, doctorTypeIcon, rankView, clinicView, firstDepartView, rankText, hospitalView, scoreView, helpCountView, goodAtView, imPriceView, imStatusView, telPriceView, telStatusView;
		View			clickArea;
	}
}
