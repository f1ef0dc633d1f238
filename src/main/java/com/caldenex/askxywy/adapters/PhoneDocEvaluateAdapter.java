/*
 * Shows patient evaluations of a phone-consultation doctor in a RecyclerView. The adapter creates
 * an EvaluateViewHolder from the evaluation row layout. Each holder fills in the illness, two
 * rating bars, the review text and a display name. The effect and attitude strings go through
 * Float.valueOf, so a null or non-numeric value throws. An empty username is replaced by a masked
 * form of the user id.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.PhoneDocEvaluateListBean;
import com.caldenex.askxywy.views.recyclerView.BaseRecyclerAdapter;
import com.caldenex.askxywy.views.recyclerView.BaseViewHolder;

public class PhoneDocEvaluateAdapter extends BaseRecyclerAdapter<PhoneDocEvaluateListBean> {
    public PhoneDocEvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        return new EvaluateViewHolder(viewGroup, R.layout.rv_item_phone_doc_evaluate);
    }
    class EvaluateViewHolder extends BaseViewHolder<PhoneDocEvaluateListBean>{

        /**
         * Field initializers run only after the superclass constructor returns, so these findView
         * lookups happen after super(viewGroup, layoutResId) has done its work.
         */
        TextView illnessText = findView(R.id.id_tv_evaluate_illness);
        RatingBar effectRating = findView(R.id.id_rb_evaluate_score);
        RatingBar attitudeRating = findView(R.id.id_rb_evaluate_level);
        TextView contentText = findView(R.id.id_tv_evaluate_desc);
        TextView userText = findView(R.id.id_tv_evaluate_username);


        public EvaluateViewHolder(ViewGroup viewGroup, int layoutResId) {
            super(viewGroup, layoutResId);
        }

        @Override
        public void setData(PhoneDocEvaluateListBean data) {
            illnessText.setText(data.getIllname());
            effectRating.setRating(Float.valueOf(data.getEffect()));
            attitudeRating.setRating(Float.valueOf(data.getAttitude()));
            contentText.setText(data.getContent());
            // TextUtils.isEmpty treats both null and "" as missing, and either case falls back to
            // the masked id.
            String userName = TextUtils.isEmpty(data.getUsername())?
                    maskUserId(data.getUserid()):data.getUsername();
            userText.setText(userName);
        }

        /**
         * 用户id的保护
         * @param userid userid
         * @return String
         */
        private String maskUserId(String userid){
            // Keeps the first two characters and turns the rest into '*', then adds the "会员"
            // prefix. For example, "123456" becomes "会员12****". Ids of length two or less come
            // back unmasked. new StringBuilder throws on a null id.
            StringBuilder userId = new StringBuilder(userid);
            for (int i=0;i<userId.length();i++){
                if (i>=2){
                    userId.setCharAt(i,'*');
                }
            }
            return "会员"+userId.toString();
        }
    }
}
