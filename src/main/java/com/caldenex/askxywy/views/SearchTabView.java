package com.caldenex.askxywy.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.domain.web.WebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A search box with a search button. Searching opens the web page at the set url with the typed
 * keyword (URL-encoded) appended; an empty keyword does nothing.
 */
public class SearchTabView extends LinearLayout {

    EditText keywordEdit;
    private String url;

    public SearchTabView(Context context) {
        super(context);
        init(context);
    }

    public SearchTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        keywordEdit = new EditText(context);
        keywordEdit.setSingleLine(true);
        keywordEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keywordEdit.setOnEditorActionListener(new SearchTabEditorActionListener(this));
        addView(keywordEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView searchButton = new TextView(context);
        searchButton.setText("搜索");
        searchButton.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        searchButton.setPadding(padding, padding / 2, padding, padding / 2);
        searchButton.setOnClickListener(new SearchTabButtonListener(this));
        addView(searchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The search page's address, to which the keyword is appended. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** The hint shown while the box is empty. */
    public void setTemp_hint(String hint) {
        keywordEdit.setHint(hint);
    }

    /** Opens the search page for the typed keyword; true when it was opened. */
    boolean search() {
        String keyword = keywordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(url)) {
            return false;
        }
        String encoded;
        try {
            encoded = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = keyword;
        }
        WebActivity.startActivity(getContext(), url + encoded);
        return true;
    }
}
