package com.caldenex.askxywy.domain.search;

import android.content.Context;

import com.caldenex.askxywy.news.adapter.VideoListListener;
import com.caldenex.askxywy.model.entity.SearchResultItems;

public class SearchResultAdapter extends b.h.e.a.a.d<SearchResultItems> {

    public SearchResultAdapter(Context context, VideoListListener listener, String keyword) {
        super(context);

        // Each delegate claims one mType, from 1 for hospital to 5 for news, so every item should
        // match exactly one of them.
        a(new HospitalSearchDelegate(context, keyword));
        a(new DoctorSearchDelegate(context, keyword));
        a(new DiseaseSearchDelegate(context, keyword));
        a(new QuestionSearchDelegate(context, keyword));
        a(new NewsSearchDelegate(context, keyword));
    }

}
