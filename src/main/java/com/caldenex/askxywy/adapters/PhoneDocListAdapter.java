/*
 * Shows doctors who offer phone consultation in a ListView. The adapter keeps its own list of
 * entries, which the constructor, replaceData and addData fill. getView reuses row views through a
 * ButterKnife-bound ViewHolder and fills every field on each call, so recycled rows carry no stale
 * data. An optional price filter picks which fee entry appears in each row. A tap on the call
 * button goes to PhoneDocClickListener along with this adapter and the row's entry.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.caldenex.askxywy.model.entity.PhoneDocListEntity;
import com.caldenex.askxywy.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述：电话咨询医生列表的adapter
 */
public class PhoneDocListAdapter extends BaseAdapter {
    /**
     * Price string picked by the user. When it is null, each row shows its first fee that has a
     * price instead of looking for a match.
     */
    private String items=null;//选择的价格端
    /**
     * The adapter's own backing list. addAll copies element references into it, so later changes
     * to a caller's list do not change the rows.
     */
    private ArrayList<PhoneDocListEntity.DataEntity.ListEntity>items2=new ArrayList<>();
    Context context;
    /**
     * A null list leaves the adapter empty, and the context is kept for inflating rows and loading
     * resources.
     */
    public PhoneDocListAdapter(List<PhoneDocListEntity.DataEntity.ListEntity> entity, Context context) {
        if (entity != null) {
            items2.addAll(entity);
        }
        this.context=context;
    }

    /**
     * 更新数据
     * @param elementA
     */
    public void replaceData(List<PhoneDocListEntity.DataEntity.ListEntity> elementA) {
        // Clear the current data set
        if (elementA != null) {
            // A null argument leaves the current rows and the view unchanged. Only a non-null
            // list, empty or not, replaces the data and refreshes the view.
            items2.clear();
            // Add all of the elements in the collection
            items2.addAll(elementA);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items2.size();
    }

    @Override
    public PhoneDocListEntity.DataEntity.ListEntity getItem(int position) {
        return items2.get(position);
    }

    /**
     * Adds new entries after the existing ones, which suits loading one more page. A null argument
     * is ignored.
     */
    public void addData(List<PhoneDocListEntity.DataEntity.ListEntity> elementA) {
        if (elementA != null) {
            items2.addAll(elementA);
            notifyDataSetChanged();
        }

    }

    /**
     * Does not call notifyDataSetChanged, so visible rows keep their old price text until the list
     * redraws or its data changes.
     */
    public void setPriceFilter(String type) {
        this.items=type;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift whenever the list is replaced or changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhoneDocListEntity.DataEntity.ListEntity item = getItem(position);

        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. Recycled views carry their
        // holder in the tag.
        if (convertView == null) {
            // With a null parent, the row root's own layout parameters are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_phonedoc_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both parts start empty, so a doctor with no fees, or with no fee that matches the
        // filter, shows blank price text.
        String price="";
        String time="";
        List<PhoneDocListEntity.DataEntity.ListEntity.FeeEntity> fee = item.getFee();
        if (fee!=null&&fee.size()>0) {
            // With a filter set, the loop does not stop at a match, so the last fee whose price
            // equals the filter wins. For fees priced "30", "50", "30" and filter "30", the third
            // entry's time is shown.
            if (items != null) {
                for (PhoneDocListEntity.DataEntity.ListEntity.FeeEntity entity : fee) {
                    String price2 = entity.getPrice();
                    if (price2!=null&&price2.equals((items))) {
                        price="¥"+entity.getPrice();
                        if(entity.getTime()!=null) {
                            time="/"+entity.getTime()+"分钟";
                        } else {
                            // Clears any time taken from an earlier match when this match has no
                            // time.
                            time="";
                        }
                    }
                }
            } else {
                // With no filter, the first fee that has a non-null price is used. Its time is
                // added only if present.
                for (PhoneDocListEntity.DataEntity.ListEntity.FeeEntity entity : fee) {
                    if (entity.getPrice()!=null) {
                        price="¥"+entity.getPrice();
                        if(entity.getTime()!=null) {
                            time="/"+entity.getTime()+"分钟";
                        }
                        break;
                    }
                }
            }
        }
        // The colour and size spans cover only the price part. For "¥30" + "/15分钟", characters 0
        // to 3 turn orange at 14sp and the time keeps the view's default style.
        Spannable str = new SpannableString(price+time);

        str.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9900")),
                0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPx(14)), 0, price.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mMoneyText.setText(str);
        // The placeholder is set before any photo load, so a recycled row never keeps the previous
        // doctor's picture when this doctor has no image.
        holder.mHeadImg.setImageDrawable(context.getResources().getDrawable(R.drawable.default_doctor_picture));
        String familycnt = item.getHelp();
        // A null or empty help count clears the text, so the count from a recycled row is not left
        // behind.
        if (familycnt != null && familycnt.length() > 0) {
            holder.mSignFamilyCount.setText("已帮助: " + familycnt + "人");
        } else {
            holder.mSignFamilyCount.setText("");
        }
        holder.mDocNasme.setText(item.getName());
        holder.mDocTitle.setText(item.getTitle());
        holder.mDocDepartment.setText(item.getDepart());
        // The hospital level view is hidden, not just emptied, when the level is null or "".
        if (!TextUtils.isEmpty(item.getLevel_small())) {
            holder.mHospitalLevel.setVisibility(View.VISIBLE);
            holder.mHospitalLevel.setText(item.getLevel_small());
        } else {
            holder.mHospitalLevel.setVisibility(View.GONE);
        }
        holder.mGoodAt.setText("擅长：" + item.getGoodat());
        holder.mHospitalName.setText(item.getHospital());
        if (!TextUtils.isEmpty(item.getDocimage())) {
            ImageDisplayHelper.getInstance().displayDefault(item.getDocimage(), holder.mHeadImg);
        }

        // The call button shows only when is_telask is exactly "1". Each bind attaches a new
        // listener tied to this row's entry, so a recycled button never acts for an earlier
        // doctor.
        if (item.getIs_telask() != null && item.getIs_telask().equals("1")) {
            holder.mCallNowLayout.setVisibility(View.VISIBLE);
            holder.mCallNowLayout.setOnClickListener(new PhoneDocClickListener(this,item));

        } else {
            holder.mCallNowLayout.setVisibility(View.GONE);
        }
        if ("1".equals(item.getIs_star())) {
            holder.mMingxing.setVisibility(View.VISIBLE);
        } else {
            holder.mMingxing.setVisibility(View.GONE);
        }
        // The score string is parsed as a float, cut down to an int, then halved with integer
        // division, because the cast binds before "/ 2". For example, "9.6" gives 9, then 4. A
        // score of "0" or an empty score hides the suffix view. Non-numeric text throws
        // NumberFormatException.
        String score = item.getScore_rate();
        if (score != null && score.length() > 0 && !score.equals("0")) {
            holder.mScore.setText(String.valueOf((int)Float.parseFloat(score)/2));
            holder.mScoreEnd.setVisibility(View.VISIBLE);
        } else {
            holder.mScore.setText("");
            holder.mScoreEnd.setVisibility(View.GONE);
        }

        // The online indicator shows only for the exact string "1". null and any other value hide
        // it.
        if ("1".equals(item.getIs_online())) {
            holder.mOnlineLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mOnlineLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's views. ButterKnife fills the annotated fields in the constructor, so they
     * are ready as soon as the holder exists.
     */
    static class ViewHolder {
        @Bind(R.id.ll_online)
        LinearLayout mOnlineLayout;
        @Bind(R.id.online_txt)
        TextView mOnlineTxt;
        @Bind(R.id.head_img)
        ImageView mHeadImg;
        @Bind(R.id.sign_family_count)
        TextView mSignFamilyCount;
        @Bind(R.id.doc_nasme)
        TextView mDocNasme;
        @Bind(R.id.doc_title)
        TextView mDocTitle;
        @Bind(R.id.doc_department)
        TextView mDocDepartment;
        @Bind(R.id.hospital_level)
        TextView mHospitalLevel;
        @Bind(R.id.hospital_name)
        TextView mHospitalName;
        @Bind(R.id.good_at)
        TextView mGoodAt;
        @Bind(R.id.money_text)
        TextView mMoneyText;
        @Bind(R.id.call_now)
        TextView mCallNowLayout;
        @Bind(R.id.iv_mingxing)
        ImageView mMingxing;
        @Bind(R.id.score)
        TextView mScore;
        @Bind(R.id.score_end)
        TextView mScoreEnd;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
