/*
 * Shows the doctors the user follows, and a long-press popup on any card sends a follow request
 * for that doctor. onCreate builds the loader, then the list and the back button, and only then
 * starts loading, so the adapter exists before any loader callback reaches it. The loader's start
 * and end callbacks show and hide the loading dialog, the doctor list goes into the adapter, and
 * onFollowed removes the card at the given position. The touch listener, popup callback and
 * per-card click listener all reach back through the package-visible presenter and adapter fields.
 */
package com.caldenex.askxywy.domain.mine.activity;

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
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.doctor.list2.DoctorListLoader;
import com.caldenex.askxywy.doctor.model.DoctorItem;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.views.recyclerView.RecyclerItemClickListener;
import com.caldenex.askxywy.widget.RoundRectDrawable;

import java.util.ArrayList;
import java.util.List;

public class MyFocusDocActivity extends BaseActivity implements DoctorListLoader.DoctorListListener, View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * Package-visible so the popup callback can send follow requests through it.
     */
    DoctorListLoader presenter;

    /**
     * Package-visible; the popup callback reads doctors from it and redraws it.
     */
    FocusDocAdapter adapter;

    private void initBackButton() {
        findViewById(R.id.focus_doc_back).setOnClickListener(this);
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        adapter = new FocusDocAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Row touches are routed to FocusDocItemClickListener, whose long-press handler opens the
        // popup.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new FocusDocItemClickListener(this)));
    }

    @Override
    public void onLoadEnd() {
        dismissLoadingDialog();
    }

    @Override
    public void onFollowed(int position) {
        // removeItem ignores positions outside the list, so a stale position removes nothing.
        adapter.removeItem(position);
    }

    @Override
    public void setStatistical() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.focus_doc_back) {
            finish();
        }
    }

    class FocusDocViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView hospitalView;
        public TextView departmentView;
        public TextView titleView;
        public TextView contentView;
        public TextView actionView;
        public ImageView avatarView;
        public View itemView;

        public FocusDocViewHolder(View v) {
            super(v);
            itemView = v;
            avatarView = (ImageView) itemView.findViewById(R.id.doctor_avatar);
            nameView = (TextView) itemView.findViewById(R.id.doctor_name);
            hospitalView = (TextView) itemView.findViewById(R.id.doctor_hospital);
            departmentView = (TextView) itemView.findViewById(R.id.doctor_department);
            titleView = (TextView) itemView.findViewById(R.id.doctor_title);
            contentView = (TextView) itemView.findViewById(R.id.doctor_commnet);
            actionView = (TextView) itemView.findViewById(R.id.doctor_action);
        }
    }

    class FocusDocAdapter extends RecyclerView.Adapter<FocusDocViewHolder> {
        /**
         * Held so that FocusDocClickListener can start the profile page from this activity.
         */
        final MyFocusDocActivity activity = MyFocusDocActivity.this;
        /**
         * Owned by the adapter: setItems copies entries into this list instead of keeping the
         * caller's list, so later changes to that list do not show.
         */
        private List<DoctorItem> items = new ArrayList<>();

        public FocusDocAdapter() {
        }

        @Override
        public FocusDocViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = View.inflate(MyFocusDocActivity.this, R.layout.focus_doc_card, null);
            FocusDocViewHolder holder = new FocusDocViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(FocusDocViewHolder holder, int position) {
            // Every bind resets the background to white, which clears the grey tint a long press
            // leaves on a recycled or redrawn card.
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            DoctorItem item = items.get(position);
            // A null entry keeps whatever the recycled holder showed before, apart from the white
            // background.
            if (item != null) {
                // A null or empty photo URL falls back to the bundled default avatar.
                if (item.getPhoto() != null && item.getPhoto().length() > 0) {
                    ImageDisplayHelper.getInstance().displayDefault(item.getPhoto(), holder.avatarView);
                } else {
                    holder.avatarView.setImageResource(R.drawable.user_default);
                }

                // Each text falls back to an empty string, so a recycled holder does not keep
                // another doctor's name, hospital, department or comment text.
                if (item.getRealName() != null) {
                    holder.nameView.setText(item.getRealName());
                } else {
                    holder.nameView.setText("");
                }

                if (item.getMajor() != null) {
                    holder.hospitalView.setText(item.getMajor());
                } else {
                    holder.hospitalView.setText("");
                }

                if (item.getClinic() != null) {
                    holder.departmentView.setText(item.getClinic());
                } else {
                    holder.departmentView.setText("");
                }

                if (item.getHospital() != null) {
                    holder.contentView.setText(item.getHospital());
                } else {
                    holder.contentView.setText("");
                }

                // With no rank, the title view is hidden with GONE rather than left blank.
                if (item.getRank() != null) {
                    holder.titleView.setVisibility(View.VISIBLE);
                    holder.titleView.setText(item.getRank());
                } else {
                    holder.titleView.setVisibility(View.GONE);
                }

                // A new bordered drawable is built on each bind, giving the action label an
                // outline 0.5 dp wide, converted to pixels.
                RoundRectDrawable drawable = new RoundRectDrawable(holder.actionView);
                drawable.setStrokeColor("#ff9900");
                drawable.setStrokeWidth(DensityUtil.dpToPx(0.5f));
                holder.actionView.setBackground(drawable);

                // A fresh listener on each bind ties the tap to the doctor now at this position.
                holder.itemView.setOnClickListener(new FocusDocClickListener(this, item));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<DoctorItem> items) {
            // A null or empty list clears the display instead of failing.
            if (items == null || items.size() <= 0) {
                this.items.clear();
                this.notifyDataSetChanged();
                return;
            }
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }

        public DoctorItem getItem(int position) {
            // Out-of-range positions, such as -1 or the list size, return null instead of
            // throwing.
            if (position < 0 || position >= items.size()) {
                return null;
            }
            return items.get(position);
        }

        public void removeItem(int position) {
            if (position < 0 || position >= items.size()) {
                return;
            }
            // Every later card moves up one place, so a position captured before this call, for
            // example 3, refers to a different doctor afterwards.
            this.items.remove(position);
            this.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.focus_doc_activity);
        // On API 23 and above, the status bar is white with dark icons, and the content is laid
        // out behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        presenter = new DoctorListLoader(this, this);
        initRecyclerView();
        initBackButton();
        presenter.loadDoctors();
    }

    /**
     * Opens this screen from any activity with an explicit intent that carries no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MyFocusDocActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onLoadStart() {
        // Paired with dismissLoadingDialog in onLoadEnd.
        showDialog();
    }

    @Override
    public void onDoctorsLoaded(List<DoctorItem> docs) {
        adapter.setItems(docs);
        adapter.notifyDataSetChanged();
    }
}
