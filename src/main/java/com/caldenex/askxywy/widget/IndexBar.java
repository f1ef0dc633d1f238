package com.caldenex.askxywy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.model.entity.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Vertical letter bar beside an alphabetical list. Touching or sliding over a letter shows it in
 * the hint view and scrolls the list to the first entry under that letter; letting go hides the
 * hint. setSourceData gives each entry its pinyin and letter tag (from getTarget(); "#" when it
 * starts with no letter), sorts the entries by pinyin with "#" last, and, with setNeedRealIndex(true),
 * lists only the letters that occur.
 */
public class IndexBar extends View {

    /** Told the letter under the finger, and when the finger leaves the bar. */
    public interface OnLetterChangeListener {
        void onLetterChanged(int index, String letter);

        void hideLetter();
    }

    private static final String[] ALL_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    TextView hintTextView;
    LinearLayoutManager layoutManager;
    private List<? extends BaseIndexPinyinBean> sourceData;
    private final List<String> indexLetters = new ArrayList<>();
    private boolean needRealIndex;
    private OnLetterChangeListener letterChangeListener;
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pressedBackground = Color.parseColor("#33000000");

    public IndexBar(Context context) {
        super(context);
        init();
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        letterPaint.setColor(Color.parseColor("#666666"));
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        Collections.addAll(indexLetters, ALL_LETTERS);
        letterChangeListener = new IndexBarListener(this);
    }

    public IndexBar setHintTextView(TextView hintTextView) {
        this.hintTextView = hintTextView;
        return this;
    }

    /** true lists only the letters the data holds; false lists A to Z and "#". */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        updateIndexLetters();
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Tags and sorts the entries in place, then rebuilds the letters. */
    public IndexBar setSourceData(List<? extends BaseIndexPinyinBean> data) {
        this.sourceData = data;
        if (data != null) {
            for (BaseIndexPinyinBean bean : data) {
                String pinyin = toPinyin(bean.getTarget());
                bean.setBaseIndexPinyin(pinyin);
                String first = pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase(Locale.US);
                bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
            }
            Collections.sort(data, new BaseIndexPinyinComparator(this));
        }
        updateIndexLetters();
        return this;
    }

    /** Position of the first entry tagged with the letter, or -1 when none is. */
    public int getPositionByTag(String tag) {
        if (sourceData == null || TextUtils.isEmpty(tag)) {
            return -1;
        }
        for (int i = 0; i < sourceData.size(); i++) {
            if (tag.equals(sourceData.get(i).getBaseIndexTag())) {
                return i;
            }
        }
        return -1;
    }

    private void updateIndexLetters() {
        indexLetters.clear();
        if (needRealIndex && sourceData != null) {
            for (BaseIndexPinyinBean bean : sourceData) {
                String tag = bean.getBaseIndexTag();
                if (tag != null && !indexLetters.contains(tag)) {
                    indexLetters.add(tag);
                }
            }
            Collections.sort(indexLetters, new HashLastStringComparator(this));
        } else {
            Collections.addAll(indexLetters, ALL_LETTERS);
        }
        invalidate();
    }

    /**
     * Latin letters of a text for sorting: Chinese characters as pinyin without tones where the
     * platform can spell them (Android 10 and later), the text itself otherwise.
     */
    static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        String trimmed = text.trim();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            android.icu.text.Transliterator transliterator =
                    android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            return transliterator.transliterate(trimmed).replace(" ", "").toUpperCase(Locale.US);
        }
        return trimmed.toUpperCase(Locale.US);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexLetters.isEmpty()) {
            return;
        }
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexLetters.size();
        Paint.FontMetrics metrics = letterPaint.getFontMetrics();
        for (int i = 0; i < indexLetters.size(); i++) {
            float center = getPaddingTop() + cellHeight * i + cellHeight / 2;
            float baseline = center - (metrics.descent + metrics.ascent) / 2;
            canvas.drawText(indexLetters.get(i), getWidth() / 2f, baseline, letterPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(pressedBackground);
                int count = indexLetters.size();
                if (count > 0 && letterChangeListener != null) {
                    float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count;
                    int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
                    index = Math.max(0, Math.min(count - 1, index));
                    letterChangeListener.onLetterChanged(index, indexLetters.get(index));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (letterChangeListener != null) {
                    letterChangeListener.hideLetter();
                }
                return true;
        }
    }
}
