/*
 * Builds the multi-type search result list by registering one delegate per result kind, all
 * sharing the same context and keyword.
 */
package com.caldenex.askxywy.domain.search;

import lib.recycler.adapter.multi.MultiItemAdapter;
import android.content.Context;

import com.caldenex.askxywy.news.adapter.VideoListListener;
import com.caldenex.askxywy.model.entity.SearchResultItems;

public class SearchResultAdapter extends MultiItemAdapter<SearchResultItems> {

    public SearchResultAdapter(Context context, VideoListListener listener, String keyword) {
        super(context);

        // Each delegate claims one mType value: hospital 1, doctor 2, disease 3, question 4, news
        // 5.
        addItemDelegate(new HospitalSearchDelegate(context, keyword));
        addItemDelegate(new DoctorSearchDelegate(context, keyword));
        addItemDelegate(new DiseaseSearchDelegate(context, keyword));
        addItemDelegate(new QuestionSearchDelegate(context, keyword));
        addItemDelegate(new NewsSearchDelegate(context, keyword));
    }

}
