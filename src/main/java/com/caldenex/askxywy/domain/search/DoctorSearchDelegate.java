/*
 * Binds mType 2 search results to a doctor row: photo, star and verification badges, rank styling,
 * text fields, and the text and phone consultation prices. Prices are turned into display text,
 * with trailing zero decimals dropped. The consultation label and price views are reset at the
 * start of each price block, so every branch leaves them in a defined state. The phone price block
 * ends the method, so its early return for missing fee data skips nothing else.
 */
package com.caldenex.askxywy.domain.search;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.SearchResultItems;

public class DoctorSearchDelegate implements ItemViewDelegate<SearchResultItems> {

    Context context;

    public DoctorSearchDelegate(Context context, String keyword) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_for_search_expert;
    }

    @Override
    public boolean isForViewType(SearchResultItems item, int position) {
        return item.getmType() == 2;
    }

    @Override
    public void convert(RecyclerViewHolder holder, SearchResultItems items, int position) {
        // The photo is loaded only when a URL is present; otherwise the image view is not touched.
        if (!TextUtils.isEmpty(items.getPhoto())) {
            ImageDisplayHelper.getInstance().displayDefault(items.getPhoto(),
                    (ImageView) holder.getView(R.id.img));
        }
        // Any non-empty is_star value shows the star badge; the value itself is not inspected.
        if (!TextUtils.isEmpty(items.getIs_star())) {
            holder.setVisible(R.id.is_star, true);
        } else {
            holder.setVisible(R.id.is_star, false);
        }
        // 姓名
        holder.setText(R.id.name, items.getName());
        // 是否认证
        if (!TextUtils.isEmpty(items.getDoctor_type()) && items.getDoctor_type().equals("1")) {
            // Shown only when doctor_type is exactly "1"; an empty value or any other value hides
            // the badge.
            holder.setVisible(R.id.verification, true);
        } else {
            holder.setVisible(R.id.verification, false);
        }

        // Rank ids above 4 get the gray background and #dcdcdc text. Ids up to 4 get the red
        // background, #00c8aa text and a forced-visible badge, so "5" goes gray and "2" goes red.
        // With an empty rank id neither branch runs and the badge keeps its earlier styling and
        // visibility.
        TextView rankTv = (TextView) holder.getView(R.id.cfts_item_event_level_tv);

        // 专家级别
        if (!TextUtils.isEmpty(items.getRank_id()) && Integer.parseInt(items.getRank_id()) > 4) {
            rankTv.setBackground(context.getResources().getDrawable(R.drawable
                    .bg_search_doctor_rank_gray));
            rankTv.setTextColor(Color.parseColor("#dcdcdc"));
        } else if (!TextUtils.isEmpty(items.getRank_id()) && Integer.parseInt(items.getRank_id()) <=
                4) {
            rankTv.setBackground(context.getResources().getDrawable(R.drawable
                    .bg_search_doctor_rank_red));
            rankTv.setTextColor(Color.parseColor("#00c8aa"));
            holder.setVisible(R.id.cfts_item_event_level_tv, true);
        }

        holder.setText(R.id.clinic, items.getClinic());
        //所在科室
        holder.setText(R.id.tv_department, items.getFirst_depart());
        //专家级别
        holder.setText(R.id.rank, items.getRank());
        //所在医院
        holder.setText(R.id.hospital, items.getHospital());
        //自定义组合文字
        if (items.getStat_evaluation() != null) {
            // Only a non-null score is shown; going through Float turns "4" into "4.0" in the
            // text.
            holder.setText(R.id.evaluation, "综合评分:" + Float.parseFloat(items.getStat_evaluation
                    ()));
        }
        //帮助人数
        holder.setText(R.id.help, "帮助人数:" + items.getStat_helps());
        //擅长
        holder.setText(R.id.expert, items.getGoodat());
        //主页
        holder.setOnClickListener(R.id.item_layout, new DoctorItemClickListener(this, items));

        //图文咨询
        holder.setText(R.id.text_price, "");
        // The price is cleared and the label set to its default before branching, so each branch
        // only writes what differs.
        holder.setText(R.id.text_consultation, "图文咨询");
        // A missing price object or an amount that parses to zero, such as "0.00", switches the
        // label to the not-opened text and leaves the price empty.
        if (items.getDoc_im_price_json() == null || Double.parseDouble(items
                .getDoc_im_price_json().getAsk_amount()) == 0f) {
            holder.setText(R.id.text_consultation, "未开通");
        } else {
            // "120.00" splits into "120" and "00", which parses to 0, so "120元" is shown. "120.50"
            // keeps its full text, and "120" without a dot is shown as is.
            String[] str = items.getDoc_im_price_json().getAsk_amount().split("\\.");
            if (str.length == 2) {
                if (Integer.parseInt(str[1]) > 0) {
                    holder.setText(R.id.text_price, items.getDoc_im_price_json().getAsk_amount() + "元");
                } else {
                    holder.setText(R.id.text_price, str[0] + "元");
                }
            } else {
                holder.setText(R.id.text_price, items.getDoc_im_price_json().getAsk_amount() + "元");
            }
        }

        //电话咨询
        holder.setText(R.id.tele_price, "");
        holder.setText(R.id.tele_consultation, "电话咨询");
        // start ends as the lowest price in the list, since the first entry seeds it and later
        // entries only lower it. With a non-null but empty list it stays 0 and the row shows "0元".
        double start = 0;
        if (items.getDoc_tel_fee_json() != null) {
            for (int j = 0; j < items.getDoc_tel_fee_json().size(); j++) {
                if (j == 0) {
                    start = items.getDoc_tel_fee_json().get(j).getPrice();
                } else {
                    if (start > items.getDoc_tel_fee_json().get(j).getPrice()) {
                        //获取量小价格
                        start = items.getDoc_tel_fee_json().get(j).getPrice();
                    }
                }
            }
        } else {
            // Without fee data the label changes and the method returns, leaving the phone price
            // empty as reset above.
            holder.setText(R.id.tele_consultation, "未开通");
            return;
        }

        // The double is split on its text form: 30.0 gives "30" and "0", shown as "30元", while
        // 30.5 is shown as "30.5元".
        String[] priceParts = (start + "").split("\\.");
        if (priceParts.length == 2) {
            if (Integer.parseInt(priceParts[1]) > 0) {
                holder.setText(R.id.tele_price, start + "元");
            } else {
                holder.setText(R.id.tele_price, priceParts[0] + "元");
            }
        } else {
            holder.setText(R.id.tele_price, String.valueOf(Integer.parseInt(start + "元")));
        }
    }
}
