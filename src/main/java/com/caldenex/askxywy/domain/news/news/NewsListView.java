/*
 * Inflates a horizontal strip of news items and owns its adapter. The constructor inflates the
 * layout, finds the RecyclerView, gives it a horizontal LinearLayoutManager and attaches a
 * NewsListAdapter. Callers fill the strip through the public adapter's setItems and place getView
 * in their own layout. Each bound row shows a title and the first photo, and opens the article
 * detail when tapped.
 */
package com.caldenex.askxywy.domain.news.news;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nis.captcha.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.image.ImageDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class NewsListView {
    private Context context;

    private View view;

    public NewsListAdapter adapter;

    private NewsListCallback listener;

    public NewsListView(Context context, NewsListCallback listener) {
        this.context = context;
        this.listener = listener;
        // Inflating with a null parent means the root's layout params take effect only once the
        // caller adds the view to a container.
        view = View.inflate(context, R.layout.layout_news_list, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.news_list_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsListAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public View getView() {
        return view;
    }

    public interface NewsListCallback {

    }

    public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsListViewHolder> {

        /**
         * setItems copies into this list, so later changes to the caller's list are not seen here.
         */
        private List<NewsListBean> items = new ArrayList<>();
        private LayoutInflater inflater;
        private Context context;

        public NewsListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(NewsListViewHolder holder, int position) {
            NewsListBean list = items.get(position);
            if (list.getTitle() != null) {
                holder.titleView.setText(list.getTitle());
            }
            List<String> listStr = list.getPhoto();
            // The image is cleared when there is no usable first photo, so a recycled holder does
            // not keep the previous row's picture.
            if (listStr != null && listStr.size() > 0 && listStr.get(0) != null && listStr.get(0).length() > 0) {
                ImageDisplayHelper.getInstance().displayPlain(listStr.get(0), holder.imageView);
            } else {
                holder.imageView.setImageDrawable(null);
            }

            // A new listener is attached on every bind, so a recycled row opens the bean that is
            // bound to it now.
            holder.itemView.setOnClickListener(new NewsItemClickListener(this, list, holder));
        }

        @Override
        public NewsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.item_news_list_image, parent, false);
            NewsListViewHolder article = new NewsListViewHolder(v);

            return article;
        }

        /**
         * Null or empty input clears the list, and both branches notify so the strip redraws.
         * Example: setItems(null) leaves zero items, and getItemCount then returns 0.
         */
        public void setItems(List<NewsListBean> data) {
            if (data != null && data.size() > 0) {
                items.clear();
                items.addAll(data);
                notifyDataSetChanged();
            } else {
                items.clear();
                notifyDataSetChanged();
            }
        }

        /**
         * Looks up the image and title views once per holder. Its public itemView field holds the
         * same view that is passed to the superclass.
         */
        public class NewsListViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public ImageView imageView;
            public TextView titleView;
            public NewsListViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;

                imageView = (ImageView) this.itemView.findViewById(R.id.news_item_image);
                titleView = (TextView) this.itemView.findViewById(R.id.text);
            }
        }

    }

}
