/*
 * Lists the thank-you gifts sent to a doctor whose id arrives in the "did" extra. onCreate gives
 * the id to DoctorRewardPresenter, prepares the RecyclerView and back button, then calls
 * loadRewardList. The presenter calls back through showLoading, hideLoading and showRewardList,
 * and showRewardList passes non-empty results to ThanksAdapter. Each row is filled from an
 * OrderInfo: getTime is loaded as the avatar image, getDepartment as the sender name, getTitle as
 * the highlighted doctor name, getContent as the date text and getStatus as the amount.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.module.doctor.model.OrderInfo;
import com.caldenex.askxywy.doctor.presenter.DoctorRewardPresenter;
import com.caldenex.askxywy.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class DocThanksListActivity extends BaseActivity implements DoctorRewardPresenter.RewardListView,View.OnClickListener{
    private RecyclerView thanksList;
    private ThanksAdapter adapter;
    private DoctorRewardPresenter presenter;
    /**
     * Launches with the doctor id as the "did" extra, which onCreate hands to the presenter.
     */
    public static void launch(Activity ctx,String did){
        Intent intent = new Intent();
        intent.putExtra("did",did);
        intent.setClass(ctx,DocThanksListActivity.class);
        ctx.startActivity(intent);
    }
    private void setupBackButton(){
        findViewById(R.id.top_bar_back_btn).setOnClickListener(this);
    }
    private void setupList(){
        thanksList = (RecyclerView) findViewById(R.id.activity_doc_thanks_list);
        adapter = new ThanksAdapter();
        thanksList.setLayoutManager(new LinearLayoutManager(this));
        thanksList.setAdapter(adapter);
    }
    @Override
    public void showLoading() {
        showDialog();
    }
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id== R.id.top_bar_back_btn){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_thanks_activity);
        String did = getIntent().getStringExtra("did");
        presenter = new DoctorRewardPresenter(this,this);
        presenter.setDoctorId(did);
        // The adapter must exist before loadRewardList, because results are handed to it in
        // showRewardList.
        setupList();
        setupBackButton();
        presenter.loadRewardList();
    }

    @Override
    public void showRewardList(List<OrderInfo> rewardList) {
        // A null or empty result is ignored, so the list keeps any rows it already shows.
        if(rewardList!=null&&rewardList.size()>0){
            adapter.setThanks(rewardList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setStatistical() {

    }
    class ThanksViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public ImageView avatar;
        public TextView contentText;
        public TextView dateText;
        public TextView priceText;
        public ThanksViewHolder(View itemView) {
            super(itemView);
            this.rowView = itemView;
            avatar = (ImageView) itemView.findViewById(R.id.doctor_icon);
            contentText = (TextView) itemView.findViewById(R.id.text);
            dateText = (TextView) itemView.findViewById(R.id.date);
            priceText = (TextView) itemView.findViewById(R.id.price);
        }
    }
    class ThanksAdapter extends RecyclerView.Adapter<ThanksViewHolder>{

        /**
         * Starts empty, so getItemCount is 0 until data arrives. It is a private copy that
         * setThanks refills.
         */
        private List<OrderInfo>  thanks = new ArrayList<>();
        @Override
        public void onBindViewHolder(ThanksViewHolder holder, int position) {
            OrderInfo current = thanks.get(position);
            // An empty or missing image string falls back to the default doctor avatar.
            if(current.getTime()!=null&&current.getTime().length()>0){
                ImageDisplayHelper.getInstance().displayDefault(current.getTime(),holder.avatar);
            }
            else{
                holder.avatar.setImageResource(R.drawable.default_doctor_avatar);
            }
            String name="";
            if(current.getDepartment()!=null){
                name = current.getDepartment();
                // Truncates by display width. For example, five Chinese characters keep the first
                // four, which make 8 units. Seven ASCII letters followed by a Chinese character
                // reach 9, because the check runs before each character is added.
                int charCount = 0,cStart = 0,len=name.length();
                String subName = "";
                // keep at most 8 display units; wide characters count as 2
                while (charCount<4*2&&cStart<len){
                    String sub = name.substring(cStart,cStart+1);
                    cStart+=1;
                    if(TextUtil.isChinese(sub)){
                        charCount+=2;
                    }
                    else{
                        charCount+=1;
                    }
                    subName+=sub;
                }
                name = subName;
            }
            String doctor="";
            if(current.getTitle()!=null){
                doctor = current.getTitle();
                int len = doctor.length();
                // The span starts one past the sender name to skip the single character "给". For
                // sender "AB" and doctor "CD", the text is "AB给CD医生送心意" and the range 3 to 5
                // colours "CD".
                String text = name+"给"+doctor+"医生送心意";
                Spannable sp = new SpannableString(text);
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#00c8aa")), name.length()+1, name.length()+1+len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.contentText.setText(sp);
            }
            else{
                holder.contentText.setText("");
            }
            if(current.getContent()!=null){
                holder.dateText.setText(current.getContent());
            }else{
                holder.dateText.setText("");
            }
            if(current.getStatus()!=null){
                // A status of "5" is shown as "5元".
                String price = current.getStatus()+"元";
                holder.priceText.setText(price);
            }
            else{
                holder.priceText.setText("");
            }
        }

        @Override
        public ThanksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThanksViewHolder(View.inflate(DocThanksListActivity.this, R.layout.item_apl_doctor_icon_row, null));
        }

        @Override
        public int getItemCount() {
            return thanks.size();
        }
        /**
         * Copies the given rows into the adapter's own list and refreshes. A null or empty
         * argument clears the list instead.
         */
        public void setThanks(List<OrderInfo> thanks) {
            if (thanks != null && thanks.size() > 0) {
                this.thanks.clear();
                this.thanks.addAll(thanks);
                notifyDataSetChanged();
            } else {
                this.thanks.clear();
                notifyDataSetChanged();
            }
        }
    }
}
