/*
 * Shows a list of doctors, one row each, with photo, help count, name, title, department,
 * hospital, speciality, online and star badges and a rating. Doctors whose home_open is "1" also
 * get a weekly-price block and a buy button. getView reads one ListEntity and binds it into a
 * ViewHolder whose views ButterKnife injects, setting or resetting each view so recycled rows show
 * only the current doctor. The price block combines up to three product kinds: category "1" gives
 * the base weekly price, "4" a discount and "3" a free offer. Rows come from the adapter's own
 * list, which grows only through the constructor and addItems.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.FamilyDocListEntity;
import com.caldenex.askxywy.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class FamilyDocListAdapter extends BaseAdapter{


	/**
	 * The constructor and addItems copy entries into this list, so later adds or removes on the
	 * caller's list do not change the rows.
	 */
	private ArrayList<FamilyDocListEntity.DataEntity.ListEntity> items = new ArrayList<FamilyDocListEntity.DataEntity.ListEntity>();
	Context context;
	
	public FamilyDocListAdapter(List<FamilyDocListEntity.DataEntity.ListEntity> items,Context context){
		if(items != null){
			this.items.addAll(items);
		}
		this.context = context;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public FamilyDocListEntity.DataEntity.ListEntity getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FamilyDocListEntity.DataEntity.ListEntity result= getItem(position);
		ViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.family_doc_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		// The default avatar is set before any load so a recycled row never keeps an earlier
		// photo, and an empty photo URL leaves the default. The help count below needs an integer
		// h_num, since Integer.valueOf throws NumberFormatException for null or non-numeric text.
		holder.mHeadImg.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_morentouxiang));
		if(!TextUtils.isEmpty(result.getPhoto())){
			ImageDisplayHelper.getInstance().displayDefault(result.getPhoto(), holder.mHeadImg);
		}
        //计数格式化
		holder.mSignFamilyCount.setText("已帮助: " + CommonUtil.formatCount(Integer.valueOf(result.getH_num())) + "人");
		holder.mDocNasme.setText(result.getNickname());
		holder.mDocTitle.setText(result.getJob());
		holder.mDocDepartment.setText(result.getDepartment());
		if (!TextUtils.isEmpty(result.getHosp_level())) {
			holder.mHospitalLevel.setVisibility(View.VISIBLE);
			holder.mHospitalLevel.setText(result.getHosp_level());
		}else{
			holder.mHospitalLevel.setVisibility(View.GONE);
		}
		holder.mGoodAt.setText("擅长："+result.getSpeciality());
		holder.mHospitalName.setText(result.getHospital());

		String isonline = result.getIsonline();
		if (isonline != null &&isonline.equals("1")) {
			holder.mOnlineLayout.setVisibility(View.VISIBLE);
		} else {
			holder.mOnlineLayout.setVisibility(View.GONE);
		}

		// The free-offer badge starts hidden on every row and is shown only by a category "3"
		// product with a non-empty maxnum.
		holder.mXianmian.setVisibility(View.GONE);
		if (result.getHome_open() != null && result.getHome_open().equals("1")) {//家庭计划开通
			// getProduct must not be null here, since the loops iterate it directly. With no
			// category "1" product the old price stays null and the new price empty, and if
			// several match, the last one's price wins.
			List<FamilyDocListEntity.DataEntity.ListEntity.ProductEntity> list_product = result.getProduct();
			String baozhouPriceOld = null;
			String baozhouPriceNew = "";
			for (FamilyDocListEntity.DataEntity.ListEntity.ProductEntity productEntity : list_product) {
				if (productEntity.getCategory() != null && productEntity.getCategory().equals("1")) {
					baozhouPriceNew = productEntity.getPrice();//默认新包周价等于原包周价
					baozhouPriceOld = productEntity.getPrice();
				}
			}
			String zhekou = "";
			boolean hasZhekou = false;
			for (FamilyDocListEntity.DataEntity.ListEntity.ProductEntity productEntity : list_product) {
				if (productEntity.getCategory() != null && productEntity.getCategory().equals("4") && productEntity.getPrice() != null && productEntity.getPrice().length() > 0) {//有折扣
					// Worked example: a base price of "99.5" becomes 99, and a discount of "8"
					// gives (int)(99 * 8 / 10) = 79, with "99" as the struck-out original. A
					// non-numeric discount makes Float.parseFloat throw.
					float productZhekou = Float.parseFloat(productEntity.getPrice());
					if (baozhouPriceOld != null) {
						int baozhouPriceOldInt = (int) Float.parseFloat(baozhouPriceOld);
						baozhouPriceNew = String.valueOf((int) (baozhouPriceOldInt * productZhekou / 10));
						zhekou = String.valueOf(baozhouPriceOldInt);
					}
					hasZhekou = true;
					holder.mZhekouImg.setVisibility(View.VISIBLE);
					// Only the whole values 1 to 9 pick a badge image; a value such as 8.5 leaves
					// the badge visible with the image it already holds.
					if (productZhekou == 1) {
						holder.mZhekouImg.setImageResource(R.drawable.zhe_01);
					}
					if (productZhekou == 2) {
						holder.mZhekouImg.setImageResource(R.drawable.zhe_02);
					}
					if (productZhekou == 3) {
						holder.mZhekouImg.setImageResource(R.drawable.zhe_03);
					}
					if (productZhekou == 4) {
						holder.mZhekouImg.setImageResource(R.drawable.zhe_04);
					}
					if (productZhekou == 5) {
						holder.mZhekouImg.setImageResource(R.drawable.zhe_05);
					}
					if (productZhekou == 6) {
						holder.mZhekouImg.setImageResource(R.drawable.zhe_06);
					}
					if (productZhekou == 7) {
						holder.mZhekouImg.setImageResource(R.drawable.zhe_07);
					}
					if (productZhekou == 8) {
						holder.mZhekouImg.setImageResource(R.drawable.zhe_08);
					}
					if (productZhekou == 9) {
						holder.mZhekouImg.setImageResource(R.drawable.zhe_09);
					}
				} else if (!hasZhekou) {//没有折扣
					// A product that is not a valid discount hides the badge only while no valid
					// discount has been seen.
					holder.mZhekouImg.setVisibility(View.GONE);
				}
			}
			// With no usable discount, zhekou is still empty, so the struck-out text is blank and
			// the price line shows the base price followed by 元.
			holder.mBaozhouYuanjia.setText(zhekou);
			holder.mBaozhouYuanjia.getPaint().setFlags(holder.mBaozhouYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 原价加删除线
			holder.mZhekouBaozhou.setText(baozhouPriceNew + "元");
			// A free offer overrides the discount display: the price becomes "0元" and the
			// struck-out text is maxnum, not a price. An empty maxnum only hides the free badge.
			for (FamilyDocListEntity.DataEntity.ListEntity.ProductEntity productEntity : list_product) {
				if (productEntity.getCategory() != null && productEntity.getCategory().equals("3")) {//有限免
					zhekou = productEntity.getMaxnum();
					if (zhekou != null && zhekou.length() > 0) {
						baozhouPriceNew = "0";
						holder.mXianmian.setVisibility(View.VISIBLE);
						holder.mBaozhouYuanjia.setText(zhekou);
						holder.mBaozhouYuanjia.getPaint().setFlags(holder.mBaozhouYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 原价加删除线
						holder.mZhekouBaozhou.setText(baozhouPriceNew + "元");
					} else {
						holder.mXianmian.setVisibility(View.GONE);
					}
				}
			}
		}

		if (result.getHome_open() != null && result.getHome_open().equals("1")) {//家庭计划开通

			holder.mBuyNowLayout.setVisibility(View.VISIBLE);
			holder.mBuyNowLayout.setOnClickListener(new FamilyDocClickListener(this, result));

		}else{
			holder.mBuyNowLayout.setVisibility(View.GONE);
		}
		// Comparing from the literal side handles a null is_star without a check.
		if ("1".equals(result.getIs_star())) {//明星
			holder.mMingxing.setVisibility(View.VISIBLE);
		} else {
			holder.mMingxing.setVisibility(View.GONE);
		}

		String star_score = result.getStarscore();
		// A score of exactly "0" counts as no score, but "0.0" is still shown.
		if (star_score != null && star_score.length() > 0 && !star_score.equals("0")) {
			// 只保留一位小数
			int i = star_score.indexOf(".");
			// Truncates to one decimal, for example "4.87" gives i = 1, value ".8" and "4.8". The
			// point must be followed by a digit, or substring runs past the end and throws. A
			// leading point (i = 0) is left as is.
			if (i > 0) {
				String value = star_score.substring(i, i + 2);
				star_score = star_score.substring(0, i) + value;
			}
			holder.mScore.setText(star_score);
			holder.mScoreEnd.setVisibility(View.VISIBLE);
		} else {
			holder.mScore.setText("");
			holder.mScoreEnd.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Appends and refreshes; a null list is ignored and nothing is refreshed.
	 */
	public void addItems(List<FamilyDocListEntity.DataEntity.ListEntity> items) {
		if (items != null) {
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	static class ViewHolder {
		@Bind(R.id.head_img)
		ImageView mHeadImg;
		@Bind(R.id.doc_count)
		TextView mSignFamilyCount;
		@Bind(R.id.doc_name)
		TextView mDocNasme;
		@Bind(R.id.doc_title)
		TextView mDocTitle;
		@Bind(R.id.doc_department)
		TextView mDocDepartment;
		@Bind(R.id.doc_hospital_level)
		TextView mHospitalLevel;
		@Bind(R.id.doc_hospital_name)
		TextView mHospitalName;
		@Bind(R.id.doc_good_at)
		TextView mGoodAt;

		@Bind(R.id.doc_zhe_img)
		ImageView mZhekouImg;
		@Bind(R.id.doc_zhekou_baozhou)
		TextView mZhekouBaozhou;
		@Bind(R.id.baozhou_yuanjia)
		TextView mBaozhouYuanjia;
		@Bind(R.id.doc_xianmian)
		ImageView mXianmian;
		@Bind(R.id.ic_online_fazhen)
		LinearLayout mOnlineLayout;
		@Bind(R.id.buy_now_layout)
		TextView mBuyNowLayout;
		@Bind(R.id.ic_online_mingxing)
		ImageView mMingxing;
		@Bind(R.id.ic_online_score)
		TextView mScore;
		@Bind(R.id.ic_online_score_end)
		TextView mScoreEnd;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
