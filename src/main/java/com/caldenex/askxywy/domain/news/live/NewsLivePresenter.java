/*
 * Keeps the paging state and the accumulated item list for one live tab, and requests pages of ten
 * through the requester. refresh resets to page 1 and marks the next result as a first page, while
 * loadNextPage moves to the next page unless hasMore is false. LiveDataCallback reads and writes
 * items, page, firstPage and hasMore directly, so these package fields are state shared by the two
 * classes.
 */
package com.caldenex.askxywy.domain.news.live;

import com.caldenex.askxywy.model.entity.NewsLiveEntity;
import com.caldenex.askxywy.news.request.ListCallback;
import com.caldenex.askxywy.news.request.ListDataCallback;

import java.util.ArrayList;
import java.util.List;

public class NewsLivePresenter implements ListCallback {

    final ListDataCallback<LiveItemWrapper> view;
    private final LiveRequester requester;

    List<LiveItemWrapper> items = new ArrayList<>();
    int page = 1;
    private String stateTag;
    private String cateTag;
    boolean firstPage = true;
    boolean hasMore = true;

    public NewsLivePresenter(LiveRequester requester, ListDataCallback<LiveItemWrapper> view) {
        this.view = view;
        this.requester = requester;
    }

    /**
     * Only state tag "1" gives the grouped layout. Every other value, null included, gives one row
     * per entry.
     */
    private String getListType() {
        return "1".equals(stateTag) ?
                "MULTIPLE" : "SINGLE";
    }

    private void loadPage() {
        int pageSize = 10;
        requester.loadLiveList(cateTag, stateTag, page, pageSize,
                new LiveDataCallback(this));
    }

    public void refresh() {
        firstPage = true;
        page = 1;
        hasMore = true;
        loadPage();
    }

    public void start() {
        // onDismiss is called on the view before the first refresh; later pulls call refresh
        // directly.
        view.onDismiss();
        refresh();
    }

    public void setTags(String cateTag, String stateTag) {
        this.stateTag = stateTag;
        this.cateTag = cateTag;
    }

    public void loadNextPage() {
        if (!hasMore) {
            return;
        }

        // page is raised before the request is sent. LiveDataCallback.onError lowers it again, so
        // the next attempt asks for the same page.
        firstPage = false;
        page++;
        loadPage();
    }

    final void appendItems(List<NewsLiveEntity.DataBean> newItems) {
        if ("MULTIPLE".equals(getListType())) {
            // 前五条合并为一项，其余逐条显示
            if (newItems.size() <= 5) {
                LiveItemWrapper wrapper = new LiveItemWrapper(newItems);
                items.add(wrapper);
            } else {
                // subList returns a view of newItems, so the group shares its storage with the
                // response list.
                List<NewsLiveEntity.DataBean> firstFive = newItems.subList(0, 5);
                LiveItemWrapper wrapper = new LiveItemWrapper(firstFive);
                items.add(wrapper);

                for (int i = 5; i < newItems.size(); i++) {
                    items.add(new LiveItemWrapper(newItems.get(i)));
                }
            }
        } else if ("SINGLE".equals(getListType())) {
            for (NewsLiveEntity.DataBean bean : newItems) {
                items.add(new LiveItemWrapper(bean));
            }
        }
    }
}
