/*
 * Shows a card of up to six question titles plus a "more" control. setQaItems inflates one row per
 * item, spaces the rows with dp margins and tags each row with its id. initView wires the more
 * control to onClick, which logs an event and, when a QaIdSource was given, opens HotQaActivity
 * with that source's id.
 */
package com.caldenex.askxywy.domain.doctor.container;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.hotqa.activity.HotQaActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import base.lib.util.DensityUtils;

import java.util.List;

public class DoctorQaCard implements View.OnClickListener {
    public DoctorQaCard(Context context, DoctorQaCard.QaIdSource listener, int type) {
        super();
        this.type = type;
        this.context = context;
        this.listener = listener;
        initView();
    }

    @Override
    public void onClick(View v) {
        // Only the more control is registered with this listener. Without a QaIdSource the event
        // is still logged but no screen opens.
        switch (v.getId()) {
            case R.id.more:
                AnalyticsHelper.trackEvent(context, "b_yscard_sgwt_more");
                if (listener != null) {
                    Intent intent = new Intent();
                    // When the id is null, the "id" extra is left out instead of being set to
                    // null.
                    if (listener.getQaId() != null) {
                        intent.putExtra("id", listener.getQaId());
                    }
                    intent.setClass(context, HotQaActivity.class);
                    context.startActivity(intent);
                }
                break;
        }
    }

    private void initView() {
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_doctor_qa_card, null, false);
        View moreView = container.findViewById(R.id.more);
        moreView.setOnClickListener(this);
    }

    public static class QaItem {
        private String title;
        private String id;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }
    }

    public View getView() {
        return container;
    }

    /**
     * Rows are appended to the container and earlier rows are not removed, so a second call adds
     * to the existing rows. A null or empty list leaves the card unchanged, and a null title shows
     * as empty text.
     */
    public void setQaItems(List<QaItem> recentQa) {
        if (recentQa == null || recentQa.size() <= 0) {
            return;
        }

        int count = 0;

        // count ends the loop after maxItems rows; for example, ten items give rows for positions
        // 0 to 5 only.
        for (int pos = 0; pos < recentQa.size(); pos++) {
            if (count >= maxItems) {
                break;
            }

            count++;
            View view = LayoutInflater.from(context).inflate(R.layout.item_doctor_qa, null, false);
            QaItem item = recentQa.get(pos);

            if (item.getTitle() != null) {
                ((TextView) view.findViewById(R.id.text)).setText(item.getTitle());
            } else {
                ((TextView) view.findViewById(R.id.text)).setText("");
            }

            // The top margin is firstMargin for the first row and itemMargin for every other row.
            // For example, three items give 12, 16 and 16 dp on top, plus 12 dp under the third. A
            // single item gets 12 dp above and below. DensityUtils.dipToPx converts each value.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // the last shown item also gets a bottom margin
            if (pos == 0) {
                if (pos == (recentQa.size() - 1) || pos == (maxItems - 1)) {
                    p.setMargins(0, DensityUtils.dipToPx(firstMargin), 0, DensityUtils.dipToPx(bottomMargin));
                } else {
                    p.setMargins(0, DensityUtils.dipToPx(firstMargin), 0, 0);
                }
            } else {
                if (pos == (recentQa.size() - 1) || pos == (maxItems - 1)) {
                    p.setMargins(0, DensityUtils.dipToPx(itemMargin), 0, DensityUtils.dipToPx(bottomMargin));
                } else {
                    p.setMargins(0, DensityUtils.dipToPx(itemMargin), 0, 0);
                }
            }
            view.setLayoutParams(p);

            // The id string becomes the row's tag for TaggedItemClickListener, and rows with a
            // null id get no tag.
            if (item.getId() != null) {
                view.setTag(new String(item.getId()));
            }
            view.setOnClickListener(new TaggedItemClickListener(this));

            container.addView(view);
        }
    }

    private LinearLayout container;
    /**
     * The margin values below are dp and are converted at use.
     */
    private final int maxItems = 6;
    private final int firstMargin = 12;
    private final int bottomMargin = 12;
    private final int itemMargin = 16;

    public interface QaIdSource {
        public String getQaId();
    }

    private QaIdSource listener;
    Context context;
    int type = 0;
}
