/*
 * Builds and drives the detail view of a chat-style question: the question text, the answering
 * doctor's card, and chat bubbles that can be collapsed to the first few records or expanded to
 * all. Callers construct it with a context, which inflates the layout and wires the clicks, then
 * call setContent, bindDoctor and showRecords, and add getView() to their screen. Taps on the
 * doctor's photo or info, or on the consult button, are reported through the KeyedBundleListener
 * set by setActionCallback, keyed by GO_DOC_ACTION or ASK_QUESTION_ACTION with a null bundle.
 */
package com.caldenex.askxywy.domain.doctor.container;

import base.lib.util.DensityUtils;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.KeyedBundleListener;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class DocQuestionIMItemContainer implements View.OnClickListener
{
    private IMActionListener listener;

    private View rootView;

    private Context context;

    /**
     * Set only by bindDoctor with a non-null doctor; until then the consult button sends no
     * callback.
     */
    private DoctorBean doctor; //当前的医生对象

    private KeyedBundleListener actionCallback; //事件回调

    /**
     * Key passed to actionCallback when the doctor photo or info area is tapped.
     */
    public static String GO_DOC_ACTION = "MSG_DocQuestionIMItemContainer_GO_DOC";

    /**
     * Key passed to actionCallback when the consult button is tapped and a doctor with a user id
     * is bound.
     */
    public static String ASK_QUESTION_ACTION = "MSG_DocQuestionIMItemContainer_Ask_Ques";

    //最大可显示的对话个数
    private final int maxRecords = 4;

    private final String privacyTip = "【图片】由于涉及患者隐私仅接诊医生可见";

    //聊天消息对象
    public static class ChatRecord
    {
        private String text;

        /**
         * Loaded into the bubble's photo view whatever the kind; null or empty leaves the layout's
         * default image.
         */
        private String imageUrl;

        /**
         * Only 1 and 2 are drawn by showRecords; any other value produces no bubble.
         */
        private int type;//1-患者，2-医生

        /**
         * A kind other than 1 or 2 leaves the bubble text as inflated from the layout.
         */
        private int kind;//1-TEXT,2-IMAGE

        public void setText(String text)
        {
            this.text = text;
        }

        public void setImageUrl(String imageUrl)
        {
            this.imageUrl = imageUrl;
        }

        public void setType(int type)
        {
            this.type = type;
        }

        public void setKind(int kind)
        {
            this.kind = kind;
        }

        public String getText()
        {
            return text;
        }

        public String getImageUrl()
        {
            return imageUrl;
        }

        public int getType()
        {
            return type;
        }

        public int getKind()
        {
            return kind;
        }
    }

    private LinearLayout recordContainer;

    private TextView expandText; //展开或收起

    private ImageView expandIcon;

    /**
     * Holds the list reference last passed to showRecords, not a copy, so the expand toggle
     * redraws from whatever that list holds then.
     */
    private List<ChatRecord> records = new ArrayList<ChatRecord>();

    private String content;

    /**
     * Flipped only in onClick; showRecords takes its own expanded parameter, which shadows this
     * field and does not update it.
     */
    private boolean expanded = false; //是否展开

    /**
     * Inflates the layout and wires clicks immediately, so getView() is usable right after
     * construction.
     */
    public DocQuestionIMItemContainer(Context context, IMActionListener listener)
    {
        this.context = context;
        this.listener = listener;
        initViews();
    }

    private void initViews()
    {
        // Inflated without a parent, so the root's layout params come from whatever container
        // getView() is added to.
        rootView = LayoutInflater.from(context).inflate(R.layout.doc_question_detail_chat_layout, null, false);
        recordContainer = (LinearLayout) rootView.findViewById(R.id.doc_question_detail_chat_body);
        expandText = (TextView) rootView.findViewById(R.id.doc_question_detail_action_expand_text);
        expandIcon = (ImageView) rootView.findViewById(R.id.doc_question_detail_action_expand_chevron);
        View expandBtn = rootView.findViewById(R.id.doc_question_detail_action_expand);
        // This container is the one click listener for the expand button, consult button, photo
        // and doctor info; onClick tells them apart by view id.
        expandBtn.setOnClickListener(this);
        View consultDoc = rootView.findViewById(R.id.doc_question_detail_question_consult_btn);
        consultDoc.setOnClickListener(this);
        rootView.findViewById(R.id.doc_question_detail_doctor_photo_layout).setOnClickListener(this);
        rootView.findViewById(R.id.doc_detail_doctor_info).setOnClickListener(this);
    }

    public void setActionCallback(KeyedBundleListener callback)
    {
        this.actionCallback = callback;
    }

    @Override
    public void onClick(View v)
    {
        // The checks are independent ifs, but the ids differ, so a tap matches at most one branch.
        if (v.getId() == R.id.doc_question_detail_action_expand)
        { //点击展开或是收起
            // showRecords only adds views, so the container is emptied first; without this the
            // toggle would stack a second copy of the bubbles.
            recordContainer.removeAllViews();
            if (!expanded)
            { //点击展开
                // Example: with six records, expanding draws all six and collapsing redraws only
                // the first four.
                showRecords(records, true);
                expanded = true;
                expandText.setText("收起记录");
                expandIcon.setImageResource(R.drawable.sy_zslx_ic_up);
            }
            else
            { //点击收起
                showRecords(records, false);
                expanded = false;
                expandText.setText("展开更多记录");
                expandIcon.setImageResource(R.drawable.sy_zslx_ic_down);
            }
        }
        //点击咨询医生
        if (v.getId() == R.id.doc_question_detail_question_consult_btn)
        {
            // The event is logged before the doctor check, so taps with no bound doctor are still
            // counted.
            AnalyticsHelper.trackEvent(context, "b_rmwd_jswd_xqy_xtzx_allclick");
            if (doctor == null || doctor.getUser_id() == null)
            {
                return;
            }
            if (actionCallback != null)
            {
                actionCallback.onResult(ASK_QUESTION_ACTION, null);
            }
        }
        if (v.getId() == R.id.doc_detail_doctor_info
                || v.getId() == R.id.doc_question_detail_doctor_photo_layout)
        { //点击了医生
            if (actionCallback != null)
            {
                actionCallback.onResult(GO_DOC_ACTION, null);
            }
        }
    }

    //设置问题内容
    public void setContent(String text)
    {
        // Null text blanks the field instead of keeping earlier content; the content field is
        // updated only for non-null text.
        if (text != null)
        {
            content = TextUtil.formatContent(text);
            ((TextView) rootView.findViewById(R.id.doc_detail_question_content)).setText(content);
        }
        else
        {
            ((TextView) rootView.findViewById(R.id.doc_detail_question_content)).setText("");
        }
    }

    //绑定医生
    public void bindDoctor(DoctorBean doctor)
    {

        // A null doctor leaves the stored doctor and every view untouched, so the previous
        // doctor's card stays on screen.
        if (doctor != null)
        {
            this.doctor = doctor;
            // Without a photo URL the image view keeps what it showed before, such as the layout
            // default or an earlier doctor's photo.
            if (doctor.getPhoto() != null && doctor.getPhoto().length() > 0)
            {
                ImageView photoView = (ImageView) rootView.findViewById(R.id.doc_question_detail_doctor_photo);
                ImageDisplayHelper.getInstance().displayDefault(doctor.getPhoto(), photoView);
            }
            if (doctor.getName() != null)
            {
                ((TextView) rootView.findViewById(R.id.doc_detail_doctor_name)).setText(doctor.getName());
            }
            else
            {
                ((TextView) rootView.findViewById(R.id.doc_detail_doctor_name)).setText("");
            }

            if (doctor.getJob() != null)
            {
                ((TextView) rootView.findViewById(R.id.doc_detail_doctor_job)).setText(doctor.getJob());
            }
            else
            {
                ((TextView) rootView.findViewById(R.id.doc_detail_doctor_job)).setText("");
            }

            // Only null hides the level; an empty string keeps it visible with no text, whereas
            // DocQuestionPostItemContainer also hides it when empty.
            if (doctor.getHospital_level() != null)
            {
                rootView.findViewById(R.id.doc_detail_doctor_level).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.doc_detail_doctor_level)).setText(doctor.getHospital_level());
            }
            else
            {
                rootView.findViewById(R.id.doc_detail_doctor_level).setVisibility(View.GONE);
            }

            if (doctor.getHospital() != null)
            {
                ((TextView) rootView.findViewById(R.id.doc_detail_doctor_hospital)).setText(doctor.getHospital());
            }
            else
            {
                ((TextView) rootView.findViewById(R.id.doc_detail_doctor_hospital)).setText("");
            }
        }
    }

    public View getView()
    {
        return rootView;
    }

    //根据是否展开和记录来绘制
    public void showRecords(List<ChatRecord> records, boolean expanded)
    {
        // Remembered so the expand toggle can redraw the same list. This method only appends
        // bubbles; the toggle in onClick clears recordContainer before calling it, and nothing
        // else here does.
        this.records = records;
        if (records != null && records.size() > 0)
        {
            // count advances only when collapsed, so the count < maxRecords test caps collapsed
            // output at four records and never stops an expanded pass.
            int count = 0;
            for (ChatRecord record : records)
            {
                if (count < maxRecords)
                { //当前可显示的最大消息数
                    if (!expanded)
                    { //如果没有展开，则叠加显示的个数
                        // Counted before the type check, so a record of an unknown type still uses
                        // a collapsed slot. Example: types 1, 3, 2, 1, 2 collapsed draw three
                        // bubbles, and the loop breaks at the fifth.
                        count = count + 1;
                    }
                    // Type 2 uses the right-hand bubble layout and type 1 the left-hand one; they
                    // differ only in layout, view ids and a 2dp left margin on the right-hand
                    // bubble.
                    if (record.getType() == 2)
                    { //医生说的绘制右边的气泡形式
                        View item = LayoutInflater.from(context).inflate(R.layout.doc_question_detail_chat_right_item, null, false);
                        //设置自定义边距
                        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        itemParams.setMargins(DensityUtils.dip2px(2.0F),
                                0,
                                0,
                                DensityUtils.dip2px(0.0F)); //自定义边距
                        item.setLayoutParams(itemParams);
                        item.setBackgroundColor(Color.parseColor("#ffffff"));  //设置背景
                        // Bubbles are added in list order, which is their top-to-bottom order on
                        // screen.
                        recordContainer.addView(item);  //加到容器内
                        if (record.getKind() == 1)
                        { //1-文字
                            if (record.getText() != null)
                            {
                                ((TextView) item.findViewById(R.id.doc_question_detail_chat_right_item_text)).setText(record.getText());
                            }
                            else
                            {
                                ((TextView) item.findViewById(R.id.doc_question_detail_chat_right_item_text)).setText("");
                            }
                        }
                        else if (record.getKind() == 2)
                        { //2-图片
                            ((TextView) item.findViewById(R.id.doc_question_detail_chat_right_item_text)).setText(privacyTip);
                        }
                        ImageView photoView = (ImageView) item.findViewById(R.id.doc_question_detail_chat_right_item_photo);
                        // The image URL is loaded whatever the kind; without one, the photo keeps
                        // the layout default.
                        if (record.getImageUrl() != null && record.getImageUrl().length() > 0)
                        {
                            ImageDisplayHelper.getInstance().displayDefault(record.getImageUrl(), photoView);
                        }

                    }
                    else if (record.getType() == 1)
                    { //患者说的绘制左边的气泡形式
                        View item = LayoutInflater.from(context).inflate(R.layout.doc_question_detail_chat_left_item, null, false);
                        //设置自定义边距
                        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        itemParams.setMargins(0,
                                0,
                                0,
                                DensityUtils.dip2px(0.0F)); //自定义边距
                        item.setLayoutParams(itemParams);
                        item.setBackgroundColor(Color.parseColor("#ffffff"));  //设置背景
                        recordContainer.addView(item);  //加到容器内
                        if (record.getKind() == 1)
                        { //1-文字
                            if (record.getText() != null)
                            {
                                ((TextView) item.findViewById(R.id.doc_question_detail_chat_left_item_text)).setText(record.getText());
                            }
                            else
                            {
                                ((TextView) item.findViewById(R.id.doc_question_detail_chat_left_item_text)).setText("");
                            }
                        }
                        else if (record.getKind() == 2)
                        { //2-图片
                            ((TextView) item.findViewById(R.id.doc_question_detail_chat_left_item_text)).setText(privacyTip);
                        }
                        ImageView photoView = (ImageView) item.findViewById(R.id.doc_question_detail_chat_left_item_photo);
                        if (record.getImageUrl() != null && record.getImageUrl().length() > 0)
                        {
                            ImageDisplayHelper.getInstance().displayDefault(record.getImageUrl(), photoView);
                        }
                    }
                }
                else
                {
                    // Reached only in collapsed mode, once four records have been counted.
                    break;
                }
            }
        }
    }

    public static interface IMActionListener
    {

    }
}
