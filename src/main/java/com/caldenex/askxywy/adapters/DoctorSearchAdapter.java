/*
 * List adapter for doctor search results. The constructor copies the first page into its own
 * ArrayList, addItems appends later pages, and getView fills a recycled row from the item at that
 * position. Rows are inflated from ask_docsearch_doc_item, and their views are held in a
 * ViewHolder bound through ButterKnife. Each bind resets the photo, sets the text fields, shows a
 * grade label only when the item has an ftitl value, and hides the payment and call views.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.DoctorSearchResultEntity;
import com.caldenex.askxywy.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class DoctorSearchAdapter extends BaseAdapter {


    /**
     * The adapter's own copy of the rows. It is never null after construction, so getCount and
     * getItem need no null check.
     */
    private ArrayList<DoctorSearchResultEntity.DataEntity.ItemsEntity> items = null;

    private Context context;

    public DoctorSearchAdapter(List<DoctorSearchResultEntity.DataEntity.ItemsEntity> list, Context context) {
        items = new ArrayList<>();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            items.addAll(list);
        }
        this.context = context;
    }


    public void addItems(List<DoctorSearchResultEntity.DataEntity.ItemsEntity> list) {
        // Null input is ignored and fires no notification, while an empty list still calls
        // notifyDataSetChanged.
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DoctorSearchResultEntity.DataEntity.ItemsEntity getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id. Existing ids stay fixed across addItems because rows are
        // only added at the end.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = null;
        final DoctorSearchResultEntity.DataEntity.ItemsEntity docitementy = items.get(position);
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ask_docsearch_doc_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // The default portrait is set first, so a reused row never keeps the previous doctor's
        // photo when this item has no image.
        viewHolder.mHeadImg.setImageDrawable(context.getResources().getDrawable(R.drawable.default_head_portrait));
        if (!TextUtils.isEmpty(docitementy.getImg())) {
            ImageDisplayHelper.getInstance().displayDefault(docitementy.getImg(), viewHolder.mHeadImg);
        }
        // The raw cout string is formatted by CommonUtil.formatCountFromString, and the
        // helped-count label is put in front of it.
        viewHolder.mSignFamilyCount.setText(
                "已经帮助：" + CommonUtil.formatCountFromString(docitementy.getCout()));

        viewHolder.mDocNasme.setText(docitementy.getName());
        viewHolder.mDocTitle.setText(docitementy.getTitl());
        viewHolder.mDocDepartment.setText(docitementy.getDep());
        // Whether the grade view shows depends on ftitl, but its text comes from hoslevl. A null
        // hoslevl becomes "", whose hashCode 0 matches no case, so the fallback label 其它等级 is
        // shown.
        if (!TextUtils.isEmpty(docitementy.getFtitl())) {
            viewHolder.mHospitalLevel.setVisibility(View.VISIBLE);
            viewHolder.mHospitalLevel.setText(formatHospitalLevel(
                    docitementy.getHoslevl() == null ? "" : docitementy.getHoslevl()));
        } else {
            viewHolder.mHospitalLevel.setVisibility(View.GONE);
        }
        viewHolder.mGoodAt.setText(docitementy.getPro());
        viewHolder.mHospitalName.setText(docitementy.getHosname());
        // The payment amount and the call-now view are hidden in every search row.
        viewHolder.money_rl.setVisibility(View.GONE);
        viewHolder.call_now.setVisibility(View.GONE);

        return view;
    }

    /**
     * Maps the level codes "1", "2", "4", "5", "6" and "8", in that order, to six grade labels;
     * any other string, including "3", "7" and "", returns 其它等级. The first switch picks an index
     * from hashCode and confirms it with equals, and the second turns the index into text.
     * Example: "4" has hashCode 52, equals matches, c becomes 2, and 三级 is returned. level must be
     * non-null because hashCode is called on it.
     */
    private String formatHospitalLevel(String level) {
        // 65535 marks "no match". The second switch has no case for it, so it reaches default.
        char c = 65535;
        switch (level.hashCode()) {
            case 49:
                if (level.equals("1")) {
                    c = 0;
                    break;
                }
                break;
            case 50:
                if (level.equals("2")) {
                    c = 1;
                    break;
                }
                break;
            case 51:
                break;
            case 52:
                if (level.equals("4")) {
                    c = 2;
                    break;
                }
                break;
            case 53:
                if (level.equals("5")) {
                    c = 3;
                    break;
                }
                break;
            case 54:
                if (level.equals("6")) {
                    c = 4;
                    break;
                }
                break;
            case 55:
                break;
            case 56:
                if (level.equals("8")) {
                    c = 5;
                    break;
                }
                break;
            default:
                break;
        }
        switch (c) {
            case 0:
                return "三级甲等";
            case 1:
                return "三级乙等";
            case 2:
                return "三级";
            case 3:
                return "二级甲等";
            case 4:
                return "二级乙等";
            case 5:
                return "二级";
            default:
                return "其它等级";
        }
    }

    /**
     * The fields are non-private so that ButterKnife.bind, called in the constructor, can assign
     * them from the row view.
     */
    static class ViewHolder {
        @Bind(R.id.tv_payment_call_now)
        TextView call_now;
        @Bind(R.id.rl_order_money)
        RelativeLayout money_rl;
        @Bind(R.id.iv_doc_photo_lodoc)
        ImageView mHeadImg;
        @Bind(R.id.tv_doc_fans)
        TextView mSignFamilyCount;
        @Bind(R.id.tv_doc_name)
        TextView mDocNasme;
        @Bind(R.id.tv_doc_job)
        TextView mDocTitle;
        @Bind(R.id.tv_doc_department)
        TextView mDocDepartment;
        @Bind(R.id.tv_doc_hospital_level)
        TextView mHospitalLevel;
        @Bind(R.id.tv_doc_hospital_name)
        TextView mHospitalName;
        @Bind(R.id.tv_doc_goodAt)
        TextView mGoodAt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
