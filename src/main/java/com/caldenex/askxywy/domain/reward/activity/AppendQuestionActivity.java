/*
 * Reads the question id from the starting Intent, builds the title bar with a submit button, and
 * sends the trimmed text through XywyApiRequests.addQuestion under a tag equal to this class's
 * name. AppendQuestionResponseListener gets the reply, and onDestroy cancels the requests filed
 * under that same tag.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

/**
 * Adds more description to one's own question. The title bar's right button sends the text
 * typed; its left button closes the page.
 */
public class AppendQuestionActivity extends BaseActivity {

    private static final String EXTRA_QUESTION_ID = "qid";

    TitleViewWithBack titleView;
    NoMenuEditText contentEdit;
    String questionId;

    /**
     * The id is the only extra; onCreate reads it back under the same key.
     */
    public static void startActivity(Context context, String questionId) {
        Intent intent = new Intent(context, AppendQuestionActivity.class);
        intent.putExtra(EXTRA_QUESTION_ID, questionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_append_question);
        // Null when the extra is missing; submitQuestion passes it on unchecked.
        questionId = getIntent().getStringExtra(EXTRA_QUESTION_ID);
        titleView = (TitleViewWithBack) findViewById(R.id.append_question_title);
        contentEdit = (NoMenuEditText) findViewById(R.id.append_question_content);
        titleView.setTitleText("追加描述");
        titleView.setRightBtnText("提交");
        titleView.setRightBtnVisibility(android.view.View.VISIBLE);
        // The listeners keep this activity; AppendQuestionSubmitListener is the path into
        // submitQuestion.
        titleView.setLeftImageClickListener(new AppendQuestionCloseListener(this));
        titleView.setRightButtonListener(new AppendQuestionSubmitListener(this));
    }

    /** Sends the typed text as an addition to the question. */
    final void submitQuestion() {
        // Trimming first makes input of only spaces or newlines count as empty: "   " becomes ""
        // and the toast shows instead of a request.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            IconToastUtils.showShortToast(this, "请输入补充内容");
            return;
        }
        // Checked after the content so an empty box is reported first even when offline.
        if (!CookieHelper.isNetworkAvailable(this)) {
            IconToastUtils.showShortToast(this, "亲，请检查您的手机是否联网");
            return;
        }
        // The third argument is passed as null; the tag must match the one cancelled in onDestroy.
        XywyApiRequests.addQuestion(questionId, content, null, new AppendQuestionResponseListener(this),
                AppendQuestionActivity.class.getName());
    }

    @Override
    protected void onDestroy() {
        // Cancels every request under this class's tag before the activity is torn down.
        XywyApiRequests.cancel(AppendQuestionActivity.class.getName());
        super.onDestroy();
    }

    @Override
    public void setStatistical() {
        statistical = "p_append_question";
    }
}
