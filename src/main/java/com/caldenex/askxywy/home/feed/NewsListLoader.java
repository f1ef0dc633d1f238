/*
 * Fetches news feeds page by page for each tab name and caches the parsed items per tab. Each of
 * four tab names maps to fixed "method" and, for two of them, "type" parameters. loadFirstPage and
 * refreshNews send "act" 2 with index 0. loadNextPage sends "act" 1 with the tab's stored last
 * index and the next page number. Responses go to FirstPageCallback, RefreshCallback or
 * LoadMoreCallback, each holding this loader and the tab name. parseNews turns a response into
 * NewsListBean items and appends them to that tab's list in newsCache, which getNews returns. This
 * class only reads lastIndexes and pageCounts.
 */
package com.caldenex.askxywy.home.feed;

import android.app.Activity;

import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.model.entity.NewsFeed1851Entity;
import com.caldenex.askxywy.request.ApiRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class NewsListLoader {
    Activity activity;
    NewsListListener listener;

    /**
     * Sent as "pagesize" in every request this class builds.
     */
    private final int pageSize = 20;

    // cache the news information
    HashMap<String, LinkedList<NewsListBean>> newsCache = new HashMap<>();
    /**
     * The last index for each tab, sent as "index" when loading the next page.
     */
    HashMap<String, String> lastIndexes = new HashMap<>();
    /**
     * The number of pages already loaded for each tab. The next page requested is this count plus
     * one.
     */
    HashMap<String, Integer> pageCounts = new HashMap<>();

    public NewsListLoader(NewsListListener l, Activity a) {
        listener = l;
        activity = a;
    }


    // listener for news list loading
    public interface NewsListListener {
        void onInitialLoadStarted();
        void onLoadStarted();
        void onLoadFinished();
        void onRefreshFinished();
        void onLoadError();
        void onDataEmpty();
    }


    // start loading from first page
    public void loadFirstPage(String tabName) {
        // A null tab returns without calling the listener or sending any request.
        if(tabName == null)
            return;
        
        // This fires before the tab name is matched. A name outside the four below gets
        // onInitialLoadStarted but no request and no callback.
        if(listener != null) {
            listener.onInitialLoadStarted();
        }
        
        // The callback keeps the tab name, so the response is filed under the tab that asked for
        // it.
        FirstPageCallback callback = new FirstPageCallback(this, tabName);
        
        // The four tabs differ only in method and type: 经验 uses method 2, 养生 uses method 1 with
        // type 1, 两性 uses method 1 with type 2, and 健康头条 uses method 3.
        if(tabName.equals("经验")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("act", "2");
            params.put("method", "2");
            params.put("index", String.valueOf(0));
            params.put("pagesize", String.valueOf(pageSize));

            // Every branch sends the same request kind and asks for the reply to be parsed into
            // NewsFeed1851Entity.
            ApiRequests.request(13, params, null, NewsFeed1851Entity.class, callback, "");
        }else if(tabName.equals("养生")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("act", "2");
            params.put("method", "1");
            params.put("type", "1");
            params.put("index", String.valueOf(0));
            params.put("pagesize", String.valueOf(pageSize));

            ApiRequests.request(13, params, null, NewsFeed1851Entity.class, callback, "");
        }else if(tabName.equals("两性")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("act", "2");
            params.put("method", "1");
            params.put("type", "2");
            params.put("index", String.valueOf(0));
            params.put("pagesize", String.valueOf(pageSize));

            ApiRequests.request(13, params, null, NewsFeed1851Entity.class, callback, "");
        }else if(tabName.equals("健康头条")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("act", "2");
            params.put("method", "3");
            params.put("index", String.valueOf(0));
            params.put("pagesize", String.valueOf(pageSize));

            ApiRequests.request(13, params, null, NewsFeed1851Entity.class, callback, "");
        }

    }

    // action for refresh
    public void refreshNews(String tabName) {
        if(tabName == null) {
            return;
        }

        // Uses the same parameters as loadFirstPage but reports to RefreshCallback, and it does
        // not call onInitialLoadStarted.
        RefreshCallback callback = new RefreshCallback(this, tabName);

        if(tabName.equals("经验")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("act", "2");
            params.put("method", "2");
            params.put("index", String.valueOf(0));
            params.put("pagesize", String.valueOf(pageSize));

            ApiRequests.request(13, params, null, NewsFeed1851Entity.class, callback, "");
        }else if(tabName.equals("养生")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("act", "2");
            params.put("method", "1");
            params.put("type", "1");
            params.put("index", String.valueOf(0));
            params.put("pagesize", String.valueOf(pageSize));

            ApiRequests.request(13, params, null, NewsFeed1851Entity.class, callback, "");
        }else if(tabName.equals("两性")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("act", "2");
            params.put("method", "1");
            params.put("type", "2");
            params.put("index", String.valueOf(0));
            params.put("pagesize", String.valueOf(pageSize));

            ApiRequests.request(13, params, null, NewsFeed1851Entity.class, callback, "");
        }else if(tabName.equals("健康头条")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("act", "2");
            params.put("method", "3");
            params.put("index", String.valueOf(0));
            params.put("pagesize", String.valueOf(pageSize));

            ApiRequests.request(13, params, null, NewsFeed1851Entity.class, callback, "");
        }

    }

    // load the next page
    public void loadNextPage(String tabName) {
        if(tabName == null)
            return;

        LoadMoreCallback callback = new LoadMoreCallback(this, tabName);

        // If the tab has no stored index, String.valueOf on the null result gives the text "null",
        // and that text is what gets sent.
        String lastI = String.valueOf(lastIndexes.get(tabName));
        Integer pageCount = pageCounts.get(tabName);
        // Example: a stored count of 2 gives page 3. A tab with no count asks for page 1.
        int nextPage = 1;
        if(pageCount != null) {
            nextPage += pageCount;
        }

        if(tabName.equals("经验")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("act", "1");
            params.put("method", "2");
            params.put("index", String.valueOf(lastI));
            params.put("pagesize", String.valueOf(pageSize));
            params.put("page", String.valueOf(nextPage));

            ApiRequests.request(13, params, null, NewsFeed1851Entity.class, callback, "");
        }else if(tabName.equals("养生")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("act", "1");
            params.put("method", "1");
            params.put("type", "1");
            params.put("index", String.valueOf(lastI));
            params.put("pagesize", String.valueOf(pageSize));
            params.put("page", String.valueOf(nextPage));

            ApiRequests.request(13, params, null, NewsFeed1851Entity.class, callback, "");
        }else if(tabName.equals("两性")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("act", "1");
            params.put("method", "1");
            params.put("type", "2");
            params.put("index", String.valueOf(lastI));
            params.put("pagesize", String.valueOf(pageSize));
            params.put("page", String.valueOf(nextPage));

            ApiRequests.request(13, params, null, NewsFeed1851Entity.class, callback, "");
        }else if(tabName.equals("健康头条")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("act", "1");
            params.put("method", "3");
            params.put("index", String.valueOf(lastI));
            params.put("pagesize", String.valueOf(pageSize));
            params.put("page", String.valueOf(nextPage));

            ApiRequests.request(13, params, null, NewsFeed1851Entity.class, callback, "");
        }

    }

    // get news
    public List<NewsListBean> getNews(String tabName) {
        // Returns null for a null tab and also for a tab with no parsed items yet. Otherwise it
        // returns the cached list itself, so changes to it change the cache.
        if(tabName == null)
            return null;

        return newsCache.get(tabName);

    }

    // load news from http response
    //递增请求拼接
    final void parseNews(NewsFeed1851Entity entity1851, String tabName) {
        // The branch is chosen by the method value in the response, not the one sent. Method 1
        // reads cms_list, 2 reads health_list and 3 reads feed_list views. Any other value parses
        // nothing.
        LinkedList<NewsListBean> newsList = new LinkedList<>();
        int method = entity1851.getData().getData().getMethod();
        //选择list解析（对应method）
        if(method == 1) {
            List<NewsFeed1851Entity.DataBeanX.DataBean.CmsListBean> cmsListBeans = entity1851.getData().getData().getCms_list();
            if (cmsListBeans != null && cmsListBeans.size() > 0) {

                for(NewsFeed1851Entity.DataBeanX.DataBean.CmsListBean cmsListBean : cmsListBeans) {
                    NewsListBean newsBean = new NewsListBean();
                    List<String> photos = new ArrayList<>();
                    // Only a non-empty img is kept, so photos holds at most one entry here, and
                    // the model below is always 1 in this branch.
                    if(cmsListBean.getImg() != null && cmsListBean.getImg().length() > 0) {
                        photos.add(cmsListBean.getImg());
                    }
                    // Model 1 covers zero to two photos and model 2 covers three or more.
                    if(photos.size() == 0 || photos.size() == 1 || photos.size() == 2) {
                        newsBean.setModel(1);
                    } else if(photos.size() > 2) {
                        newsBean.setModel(2);
                    }
                    newsBean.setTab(tabName);
                    newsBean.setTitle(cmsListBean.getTitle());
                    newsBean.setTime(cmsListBean.getPubdate());
                    newsBean.setMeidaName("示例健康平台");
                    // The tracking suffix is joined with "&" here, but the health branch joins it
                    // with "?".
                    newsBean.setUrl(cmsListBean.getArcurl()+"&fromurl=demo_app");
                    if(photos.size() > 0) {
                        // The bean gets its own copy of the photo list.
                        List<String> photoList = new ArrayList<String>();
                        for(String p : photos)
                            photoList.add(p);
                        newsBean.setPhoto(photoList);
                    }
                    newsList.add(newsBean);

                }
            }
        } else if(method == 2) {
            //健康资讯
            List<NewsFeed1851Entity.DataBeanX.DataBean.HealthListBean> healthListBeans = entity1851.getData().getData().getHealth_list();
            if (healthListBeans != null && healthListBeans.size() > 0) {

                for(NewsFeed1851Entity.DataBeanX.DataBean.HealthListBean healthListBean : healthListBeans) {
                    NewsListBean newsBean = new NewsListBean();
                    List<String> photos = new ArrayList<>();
                    if(healthListBean.getImg() != null && healthListBean.getImg().length() > 0) {
                        photos.add(healthListBean.getImg());
                    }
                    if(photos.size() == 0 || photos.size() == 1 || photos.size() == 2) {
                        newsBean.setModel(1);
                    } else if(photos.size() > 2) {
                        newsBean.setModel(2);
                    }
                    newsBean.setTab(tabName);
                    newsBean.setTitle(healthListBean.getTitle());
                    newsBean.setTime(healthListBean.getCreatetime());
                    newsBean.setMeidaName("示例健康平台");
                    newsBean.setUrl(healthListBean.getWap_url()+"?fromurl=demo_app");
                    if(photos.size() > 0) {
                        List<String> photoList = new ArrayList<String>();
                        for(String p : photos)
                            photoList.add(p);
                        newsBean.setPhoto(photoList);
                    }
                    newsList.add(newsBean);

                }
            }
        } else if(method == 3) {
            //自媒体
            List<NewsFeed1851Entity.DataBeanX.DataBean.FeedListBean.ViewsBean> viewsBeans = entity1851.getData().getData().getFeed_list().getViews();
            if (viewsBeans != null && viewsBeans.size() > 0) {

                for(NewsFeed1851Entity.DataBeanX.DataBean.FeedListBean.ViewsBean viewsBean : viewsBeans) {
                    NewsListBean newsBean = new NewsListBean();
                    // Here the photo list comes straight from the item's image list, so three or
                    // more images give model 2.
                    List<String> photos = viewsBean.getT_json().getImage();
                    if(photos.size() == 0 || photos.size() == 1 || photos.size() == 2) {
                        newsBean.setModel(1);
                    } else if(photos.size() > 2) {
                        newsBean.setModel(2);
                    }
                    newsBean.setTab(tabName);
                    newsBean.setTitle(viewsBean.getT_json().getTitle());
                    newsBean.setId(String.valueOf(viewsBean.getId()));
                    newsBean.setCreatetime(viewsBean.getCreatetime());
                    newsBean.setMeidaName(viewsBean.getT_json().getName());
                    newsBean.setUrl(viewsBean.getT_json().getUrl()+"&fromurl=demo_app");
                    newsBean.setIntime(viewsBean.getIntime());
                    if(photos.size() > 0) {
                        List<String> photoList = new ArrayList<String>();
                        for(String p : photos)
                            photoList.add(p);
                        newsBean.setPhoto(photoList);
                        // The thumb list is set whenever there are photos, but it stays empty if
                        // share or its img is missing.
                        List<String> thumb = new ArrayList<>();
                        if (viewsBean.getT_json().getShare() != null && viewsBean.getT_json().getShare().getImg() != null)
                            thumb.add(viewsBean.getT_json().getShare().getImg());
                        newsBean.setThumb(thumb);
                    }
                    // Share content and link are set only when share exists, and the link gets the
                    // same suffix as the url.
                    if (viewsBean.getT_json().getShare() != null) {
                        newsBean.setShareContent(viewsBean.getT_json().getShare().getContent());
                        newsBean.setShareLink(viewsBean.getT_json().getShare().getLink()+"&fromurl=demo_app");
                    }
                    newsList.add(newsBean);

                }
            }
        }
        // put to cache
        LinkedList<NewsListBean> list = newsCache.get(tabName);
        if(newsList.size() > 0) {
            if(list == null) {
                newsCache.put(tabName, newsList);
            } else {
                list.addAll(newsList);
                newsCache.put(tabName, list);
            }
        }


    }



}
