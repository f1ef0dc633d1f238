/*
 * Builds one view per picture-and-text question post. Each view shows the doctor's card, the
 * formatted question text and its follow-ups and answers, with click listeners bound to that item.
 * Callers pass a list to bindItems and then read getItemViews(). Photo and name taps open the
 * doctor page directly, while the consult button goes through AskDoctorClickListener to the
 * KeyedBundleListener set by setActionCallback. The context and actionCallback fields are
 * package-visible so those listener classes can read them.
 */
package com.caldenex.askxywy.domain.doctor.container;

import base.lib.util.DensityUtils;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.caldenex.askxywy.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class DocQuestionPostItemContainer implements View.OnClickListener {
    /**
     * Accumulates across bindItems calls and is never cleared here, so binding twice yields views
     * for both lists.
     */
    private List<View> itemViews = new ArrayList<View>();
    private List<PostItem> items = new ArrayList<PostItem>();
    Context context;
    private PostActionListener listener;
    /**
     * Key sent by AskDoctorClickListener through actionCallback, with a null bundle, when a
     * consult button is tapped.
     */
    public static String ASK_QUESTION_ACTION = "DocQuestionPostItemContainer_Ask_Ques"; //提问的动作
    public static String GO_DOC_ACTION = "MSG_DocQuestionPostItemContainer_GO_DOC";
    /**
     * Package-visible so AskDoctorClickListener can fire it; while it is null, consult taps only
     * log the analytics event.
     */
    KeyedBundleListener actionCallback; //事件回调

    public DocQuestionPostItemContainer(Context context, PostActionListener listener) {
        this.context = context;
        this.listener = listener;
        init();
    }

    private void init() {

    }

    public List<View> getItemViews() {
        return itemViews;
    }

    //填充数据
    public void bindItems(List<PostItem> items) {
        // Null or empty input returns early, keeping both the previous items and the previously
        // built views.
        if (items == null || items.size() <= 0) {
            return;
        }
        this.items = items;
        for (PostItem item : this.items) {
            //绘制view
            View itemView = LayoutInflater.from(context).inflate(R.layout.doc_question_detail_action_layout, null, false);
            // New listener instances per item tie each view to its own PostItem, so a tap always
            // acts on the post it was drawn for.
            itemView.findViewById(R.id.doc_question_detail_doctor_photo_layout).setOnClickListener(new DoctorPhotoClickListener(this, item));
            itemView.findViewById(R.id.doc_detail_doctor_info).setOnClickListener(new DoctorNameClickListener(this, item));
            bindItem(itemView, item);
            itemViews.add(itemView);
        }

    }

    public void setActionCallback(KeyedBundleListener callback) {
        this.actionCallback = callback;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Fills one freshly inflated view from a PostItem. A null doctor is tolerated here and gives a
     * blank name, job and hospital, a hidden level and the layout's default photo.
     */
    private void bindItem(View itemView, PostItem item) {
        //绘制医生头像和姓名
        if (item.getDoctor() != null && item.getDoctor().getName() != null) {
            ((TextView) itemView.findViewById(R.id.doc_detail_doctor_name)).setText(item.getDoctor().getName());
        } else {
            ((TextView) itemView.findViewById(R.id.doc_detail_doctor_name)).setText("");
        }
        if (item.getDoctor() != null && item.getDoctor().getJob() != null) {
            ((TextView) itemView.findViewById(R.id.doc_detail_doctor_job)).setText(item.getDoctor().getJob());
        } else {
            ((TextView) itemView.findViewById(R.id.doc_detail_doctor_job)).setText("");
        }
        if (item.getDoctor() != null && item.getDoctor().getHospital_level() != null && item.getDoctor().getHospital_level().length() > 0) {
            ((TextView) itemView.findViewById(R.id.doc_detail_doctor_level)).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.doc_detail_doctor_level)).setText(item.getDoctor().getHospital_level());
        } else {
            ((TextView) itemView.findViewById(R.id.doc_detail_doctor_level)).setVisibility(View.GONE);
        }
        if (item.getDoctor() != null && item.getDoctor().getHospital() != null) {
            ((TextView) itemView.findViewById(R.id.doc_detail_doctor_hospital)).setText(item.getDoctor().getHospital());
        } else {
            ((TextView) itemView.findViewById(R.id.doc_detail_doctor_hospital)).setText("");
        }
        if (item.getDoctor() != null && item.getDoctor().getPhoto() != null && item.getDoctor().getPhoto().length() > 0) {
            ImageView photoView = (ImageView) itemView.findViewById(R.id.doc_question_detail_doctor_photo);
            ImageDisplayHelper.getInstance().displayDefault(item.getDoctor().getPhoto(), photoView);
        }
        //绑定咨询按钮
        itemView.findViewById(R.id.doc_question_detail_question_consult_btn).setOnClickListener(new AskDoctorClickListener(this, item));
        //绑定问题内容
        if (item.getContent() != null) {
            ((TextView) itemView.findViewById(R.id.doc_detail_question_content)).setText(TextUtil.formatContent(item.getContent()));
        } else {
            ((TextView) itemView.findViewById(R.id.doc_detail_question_content)).setText("");
        }
        //绑定追问和回答
        List<ReplyItem> replies = item.getReplies();
        // Rows are drawn only for non-null replies with content; if the list is non-empty but
        // every reply or its content is null, no rows are added and the reply header stays
        // visible.
        if (replies != null && replies.size() > 0) {
            LinearLayout repliesContainer = (LinearLayout) itemView.findViewById(R.id.doc_detail_replies_layout);
            for (ReplyItem replyItem : replies) {
                if (replyItem != null) {
                    //绘制单个追问或是回答
                    TextView itemText = new TextView(context);
                    itemText.setLineSpacing(0, (float) 4);
                    itemText.setTextColor(Color.parseColor("#333333"));
                    int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_sz_mid);
                    // getDimensionPixelSize returns pixels while setTextSize expects sp by
                    // default, so the dimension is converted back to sp to keep its intended size.
                    itemText.setTextSize(DensityUtils.pxToSp(context, textSize));
                    itemText.setMaxLines(2);
                    itemText.setEllipsize(TextUtils.TruncateAt.END);
                    String content = replyItem.getContent();
                    if (content != null) {
                        // The reply whose id matches the post's selectedReplyId is labelled as a
                        // follow-up in orange. All others are labelled as answers in green, as are
                        // all replies when selectedReplyId is null.
                        if (item.getSelectedReplyId() != null
                                && item.getSelectedReplyId().equals(replyItem.getId())) {
                            String con = "追问：" + content;
                            SpannableString ss = new SpannableString(con);
                            //设置部分文字颜色
                            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff9900"));
                            // The span ends just after the first full-width colon, which is always
                            // the prefix's own, so it colours exactly the three prefix characters:
                            // indexOf gives 2, plus 1 is 3, even when the content holds colons.
                            ss.setSpan(redSpan, 0, con.indexOf("：")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            itemText.setText(ss);
                        } else {
                            String con = "回答：" + content;
                            SpannableString ss = new SpannableString(con);
                            //设置部分文字颜色
                            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#00c8aa"));
                            ss.setSpan(greenSpan, 0, con.indexOf("：")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            itemText.setText(ss);
                        }
                        LinearLayout.LayoutParams replyParams  = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Each reply row gets a 12dp top margin and is added below the previous
                        // one.
                        replyParams .setMargins(0,
                                DensityUtils.dip2px(12.0F),
                                0,
                                0); //自定义边距
                        repliesContainer.addView(itemText, replyParams );
                    }

                }
            }
        } else {
            //隐藏医生回复
            itemView.findViewById(R.id.doc_detail_doctor_replies).setVisibility(View.GONE);
            // Hidden together with the header, so a post without replies shows neither.
            itemView.findViewById(R.id.doc_detail_replies_layout).setVisibility(View.GONE);
        }
    }

    //列表操作回调
    public static interface PostActionListener {

    }

    //图文问题
    public static class PostItem {
        private DoctorBean doctor;
        private String content;
        private List<ReplyItem> replies;
        /**
         * Compared with ReplyItem ids in bindItem to pick which reply is labelled as a follow-up.
         */
        private String selectedReplyId;

        public void setDoctor(DoctorBean doctor) {
            this.doctor = doctor;
        }

        public void setSelectedReplyId(String selectedReplyId) {
            this.selectedReplyId = selectedReplyId;
        }

        public String getSelectedReplyId() {
            return selectedReplyId;
        }

        public List<ReplyItem> getReplies() {
            return replies;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public DoctorBean getDoctor() {
            return doctor;
        }

        public String getContent() {
            return content;
        }

        public void setReplies(List<ReplyItem> replies) {
            this.replies = replies;
        }
    }

    //追问和回复
    public static class ReplyItem {
        /**
         * Replies with null content are skipped entirely when drawing.
         */
        private String content;
        private String authorName;
        private String createTime;
        private String referenceId;
        private boolean doctorReply;
        /**
         * Matched against PostItem.selectedReplyId; a null id never matches, because equals is
         * called on the selected id.
         */
        private String id;

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public void setDoctorReply(boolean doctorReply) {
            this.doctorReply = doctorReply;
        }
    }
}
