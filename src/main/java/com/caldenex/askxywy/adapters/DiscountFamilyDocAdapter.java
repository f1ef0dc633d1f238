/*
 * Renders discounted family-doctor rows in a recycler list. The adapter creates one view holder
 * per row from a fixed layout, and the holder's bind fills avatar, name, rating, department,
 * prices, order count and last-visit details from a DiscountFamilyDocEntity. The free-time field
 * decides between a free tag and a discount tag with discounted prices. Each bind attaches a
 * PromotionClickListener to the consult button, and that listener reaches the adapter's context
 * through the holder's adapter field.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.DiscountFamilyDocEntity;
import com.caldenex.askxywy.views.SlantedTextView;
import com.caldenex.askxywy.views.recyclerView.BaseRecyclerAdapter;
import com.caldenex.askxywy.views.recyclerView.BaseViewHolder;

public class DiscountFamilyDocAdapter extends BaseRecyclerAdapter<DiscountFamilyDocEntity> {
    class DiscountFamilyDocViewHolder extends BaseViewHolder<DiscountFamilyDocEntity> {
        /**
         * Kept as a field so PromotionClickListener, which only receives the holder, can reach the
         * adapter's context.
         */
        DiscountFamilyDocAdapter adapter = DiscountFamilyDocAdapter.this;
        private ImageView avatar;
        private SlantedTextView discountTag;
        private RatingBar ratingBar;
        private TextView jobText;
        private TextView hospitalText;
        private TextView originalPriceText;
        private TextView nameText;
        private TextView lastTimeText;
        private TextView departmentText;
        private TextView priceText;
        private TextView orderCountText;
        private TextView consultButton;
        private TextView scoreText;
        private TextView lastNumText;

        /**
         * Looks up every child view once at creation so bind only has to set values.
         */
        public DiscountFamilyDocViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            this.discountTag = (SlantedTextView) findView(R.id.tv_discount_tag);
            this.avatar = (ImageView) findView(R.id.discount_doc_avatar);
            this.nameText = (TextView) findView(R.id.tv_doctor_name);
            this.ratingBar = (RatingBar) findView(R.id.rating_bar);
            this.scoreText = (TextView) findView(R.id.tv_discount_score);
            this.jobText = (TextView) findView(R.id.tv_doctor_job);
            this.departmentText = (TextView) findView(R.id.tv_doctor_department);
            this.hospitalText = (TextView) findView(R.id.tv_doctor_hospital);
            this.priceText = (TextView) findView(R.id.tv_price);
            this.originalPriceText = (TextView) findView(R.id.original_price);
            // strike-through with anti-aliasing
            this.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            this.orderCountText = (TextView) findView(R.id.order_used_text);
            this.lastTimeText = (TextView) findView(R.id.last_visit_time);
            this.lastNumText = (TextView) findView(R.id.last_num);
            this.consultButton = (TextView) findView(R.id.consult_button);
        }

        @Override
        public void bind(DiscountFamilyDocEntity data) {
            String value = data.getTimelistfree();
            // An empty field means the doctor is not free, so the row shows the discount prices.
            if (TextUtils.isEmpty(value)) {
                value = "0";
            }
            if (!TextUtils.isEmpty(value)) {
                // The field is parsed as a float and truncated, so "1" or "1.5" show the free tag
                // while "0" or "0.9" fall through to the discount branch; a non-numeric value
                // makes parseFloat throw NumberFormatException.
                if (((int) Float.parseFloat(value)) == 1) {
                    this.discountTag.setVisibility(View.VISIBLE);
                    this.discountTag.setTextResource(R.string.tips_for_free);
                    this.priceText.setText(R.string.tips_for_free);
                } else {
                    // A discount of 0 hides the tag; any other value is shown as its plain number
                    // text.
                    if (data.getDiscount() == 0) {
                        this.discountTag.setVisibility(View.GONE);
                    } else {
                        this.discountTag.setVisibility(View.VISIBLE);
                        this.discountTag.setText(data.getDiscount() + "");
                    }
                    TextView textView = this.priceText;
                    StringBuilder stringBuilder = new StringBuilder();
                    // Discounted weekly and monthly prices are joined into one label between fixed
                    // separator strings.
                    stringBuilder.append("").append(data.getZheweekprice()).append("").append(data.getZhemonprice()).append("");
                    textView.setText(stringBuilder.toString());
                }
            }
            // Loads the photo URL into the avatar, passing the bordered default photo drawable to
            // the helper.
            ImageDisplayHelper.getInstance().displaySized(data.getPhoto(), this.avatar, R.drawable.default_photo_border);
            this.nameText.setText(data.getRealname());
            // The score is trimmed before parsing so surrounding whitespace does not break
            // Float.valueOf, and the same trimmed text feeds both the rating bar and the label;
            // for example " 4.5 " gives 4.5 stars and the label 4.5.
            String score = data.getScore().trim();
            this.ratingBar.setRating(Float.valueOf(score).floatValue());
            StringBuilder scoreBuilder = new StringBuilder();
            scoreBuilder.append(score).append("");
            this.scoreText.setText(scoreBuilder.toString());
            this.departmentText.setText(data.getDepart());
            this.jobText.setText(data.getJob());
            StringBuilder orderCountBuilder = new StringBuilder();
            orderCountBuilder.append("").append(data.getOrdernum()).append("");
            this.orderCountText.setText(orderCountBuilder.toString());
            this.hospitalText.setText(data.getHospital());
            StringBuilder originalPriceBuilder = new StringBuilder();
            // Undiscounted weekly and monthly prices go into the label that the constructor gave a
            // strike-through paint, so the old price appears crossed out beside the discounted
            // one.
            originalPriceBuilder.append("").append(data.getWeekprice()).append("").append(data.getMonprice()).append("");
            this.originalPriceText.setText(originalPriceBuilder.toString());
            this.lastTimeText.setText(data.getLasttime().replace("", ""));
            this.lastNumText.setText("" + data.getLastnum() + "");
            // A fresh listener per bind captures this row's entity, so a recycled holder never
            // opens the previous row's doctor.
            this.consultButton.setOnClickListener(new PromotionClickListener(this, data));
        }
    }

    public DiscountFamilyDocAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int i) {
        return new DiscountFamilyDocViewHolder(parent, R.layout.item_discount_family_doc);
    }
}
