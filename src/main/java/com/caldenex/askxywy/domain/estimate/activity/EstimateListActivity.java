/*
 * Lists the comments left for one doctor. start passes the doctor id, and onCreate gives it to a
 * CommentListLoader and asks it to load. As an EstimateListView, this activity shows loading
 * through showLoading and hideLoading and receives results in onCommentsLoaded. Results go to
 * EstimateAdapter, which binds each CommentItem to a row and picks a rating image from its score.
 */
package com.caldenex.askxywy.domain.estimate.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.feature.estimate.model.CommentItem;
import com.caldenex.askxywy.feature.estimate.loader.CommentListLoader;

import java.util.ArrayList;
import java.util.List;

public class EstimateListActivity extends BaseActivity implements CommentListLoader.EstimateListView, View.OnClickListener {
    public static void start(Activity activity, String did) {
        Intent intent = new Intent();
        intent.putExtra("did", did);
        intent.setClass(activity, EstimateListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setStatistical() {
    }

    private String doctorId;
    private RecyclerView recyclerView;

    /**
     * Creates the adapter that onCommentsLoaded fills. It starts with an empty list.
     */
    private void initRecyclerView() {
        recyclerView = (RecyclerView)findViewById(R.id.recycler);
        adapter = new EstimateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Holds the four views of one item_estimate row, so binding does not repeat findViewById.
     */
    class EstimateViewHolder extends RecyclerView.ViewHolder {

        public EstimateViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            patientNameView = (TextView) itemView.findViewById(R.id.key);
            timeView = (TextView) itemView.findViewById(R.id.time);
            titleView = (TextView) itemView.findViewById(R.id.title);
            ratingIcon = (ImageView) itemView.findViewById(R.id.rating);
        }

        public View itemView;
        public TextView patientNameView;
        public TextView timeView;
        public TextView titleView;
        public ImageView ratingIcon;
    }

    class EstimateAdapter extends RecyclerView.Adapter<EstimateViewHolder> {

        /**
         * setItems copies into this list instead of keeping the caller's list.
         */
        private List<CommentItem> items = new ArrayList<>();

        @Override
        public EstimateViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new EstimateViewHolder(View.inflate(EstimateListActivity.this,R.layout.item_estimate,null));
        }

        @Override
        public void onBindViewHolder(EstimateViewHolder viewHolder, int position) {
            CommentItem comment = items.get(position);
            if (comment != null) {
                if (comment.getUsername() != null) {
                    viewHolder.patientNameView.setText("患者：" + comment.getUsername());
                } else {
                    viewHolder.patientNameView.setText("");
                }

                if (comment.getContent() != null) {
                    viewHolder.titleView.setText(comment.getContent());
                } else {
                    viewHolder.titleView.setText("");
                }

                if (comment.getAddtime() != null) {
                    viewHolder.timeView.setText(comment.getAddtime());
                } else {
                    viewHolder.timeView.setText("");
                }

                // scores_10 is set first and is replaced when a half-point band matches. A score
                // of 0.5 or less gives scores_20, each further 0.5 step moves up one image, and
                // anything above 4.5 gives scores_full. For example, 3.2 falls in (3.0, 3.5] and
                // shows scores_80.
                viewHolder.ratingIcon.setImageResource(R.drawable.review_list_scores_10);

                if (comment.getScore() <= 0.5) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.review_list_scores_20);
                } else if (comment.getScore() > 0.5 && comment.getScore() <= 1.0f) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.review_list_scores_30);
                } else if (comment.getScore() > 1 && comment.getScore() <= 1.5) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.review_list_scores_40);
                } else if (comment.getScore() > 1.5 && comment.getScore() <= 2.0f) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.review_list_scores_50);
                } else if (comment.getScore() > 2.0f && comment.getScore() <= 2.5) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.review_list_scores_60);
                } else if (comment.getScore() > 2.5 && comment.getScore() <= 3.0f) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.review_list_scores_70);
                } else if (comment.getScore() > 3.0f && comment.getScore() <= 3.5) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.review_list_scores_80);
                } else if (comment.getScore() > 3.5 && comment.getScore() <= 4.0f) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.review_list_scores_90);
                } else if (comment.getScore() > 4.0f && comment.getScore() <= 4.5) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.review_list_scores_100);
                } else if (comment.getScore() > 4.5) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.review_list_scores_full);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the whole list. A null or empty list clears it, and both paths refresh every
         * row.
         */
        public void setItems(List<CommentItem> items) {
            if (items != null && items.size() > 0) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            } else {
                this.items.clear();
                notifyDataSetChanged();
            }
        }
    }

    private CommentListLoader presenter;
    private EstimateAdapter adapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimate_list);
        // On API 23 and later the status bar turns white. LIGHT_STATUS_BAR switches its icons to
        // dark so they stay visible, and LAYOUT_FULLSCREEN lets content lay out behind the status
        // bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        doctorId = getIntent().getStringExtra("did");
        presenter = new CommentListLoader(this, this);
        // The doctor id is set before loadComments, so the load is for this doctor.
        presenter.setDoctorId(doctorId);
        presenter.loadComments();
        initRecyclerView();

        findViewById(R.id.imgv_back).setOnClickListener(this);
    }

    @Override
    public void onCommentsLoaded(List<CommentItem> comments) {
        // Null or empty results are ignored, so a list already on screen stays.
        if(comments!=null && comments.size()>0){
            adapter.setItems(comments);
            adapter.notifyDataSetChanged();
        }
    }
}
