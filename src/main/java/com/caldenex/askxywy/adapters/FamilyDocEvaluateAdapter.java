/*
 * Shows members' evaluations of a family doctor in a list built on BaseRecyclerAdapter. Each row
 * is an EvaluateViewHolder on item_family_doc_evaluate showing a member label, a star rating and
 * the evaluation text.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.FamilyDocEvaluateListBean;
import com.caldenex.askxywy.views.recyclerView.BaseRecyclerAdapter;
import com.caldenex.askxywy.views.recyclerView.BaseViewHolder;

/**
 * 家庭医生会员评价
 *
 * @file FamilyDocEvaluateAdapter.java
 */
public class FamilyDocEvaluateAdapter extends BaseRecyclerAdapter<FamilyDocEvaluateListBean>
{
	public FamilyDocEvaluateAdapter(Context context) {
		super(context);
	}

	@Override
	public BaseViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
		return new EvaluateViewHolder(parent, R.layout.item_family_doc_evaluate);
	}

	/**
	 * Looks up its three views once in the constructor; bindData then fills them for each bean.
	 */
	class EvaluateViewHolder extends BaseViewHolder<FamilyDocEvaluateListBean>
	{
		TextView	nameText,consText;
		RatingBar	ratingBar;

		public EvaluateViewHolder(ViewGroup viewGroup, int res) {
			super(viewGroup, res);
			nameText = (TextView) findViewById(R.id.tv_family_doc_evaluate_name);
			ratingBar = (RatingBar) findViewById(R.id.rtb_family_doc_evaluate_score);
			consText = (TextView) findViewById(R.id.tv_family_doc_evaluate_text);
		}

		@Override
		public void bindData(FamilyDocEvaluateListBean o) {
			// The displayed name is "会员" followed by the member's uid.
			nameText.setText("会员"+o.getG_uid());
			// Float.valueOf throws NumberFormatException when the score string is not a number.
			ratingBar.setRating(Float.valueOf(o.getG_stat()));
			consText.setText(o.getG_cons());
		}
	}
}
