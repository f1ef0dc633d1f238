/*
 * Extends the project's BaseRecyclerAdapter for hot-problem entries. onCreateItemViewHolder builds
 * a holder inflated from hot_problem_item, and the holder's bind copies title, sex, age and
 * creation time into its text views.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.HotProblemEntity;
import com.caldenex.askxywy.views.recyclerView.BaseRecyclerAdapter;
import com.caldenex.askxywy.views.recyclerView.BaseViewHolder;

public class HotProblemAdapter extends BaseRecyclerAdapter<HotProblemEntity> {

    /**
     * The context is only passed up to the base class.
     */
    public HotProblemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new HotProblemViewHolder(parent, R.layout.hot_problem_item);
    }

    /**
     * The holder looks up its four text views once in the constructor, so bind only sets text.
     */
    class HotProblemViewHolder extends BaseViewHolder<HotProblemEntity> {

        private TextView titleView;
        private TextView sexView;
        private TextView ageView;
        private TextView timeView;

        public HotProblemViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            titleView = (TextView) findViewById(R.id.title);
            sexView = (TextView) findViewById(R.id.sex_view);
            ageView = (TextView) findViewById(R.id.age_view);
            timeView = (TextView) findViewById(R.id.time_view);
        }

        @Override
        public void bind(HotProblemEntity item) {
            // A null item sets nothing, and the views keep whatever text they last held.
            if (item != null){
                titleView.setText(item.getTitle());
                sexView.setText(item.getSex());
                ageView.setText(item.getAge());
                timeView.setText(item.getCreatetime());
            }
        }
    }
}
