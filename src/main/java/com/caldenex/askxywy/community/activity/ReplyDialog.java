/*
 * Bottom-anchored, full-width dialog for typing a reply, with an emoji panel toggle and a
 * horizontal strip of attached photos. setCallbacks must be called before the first showReply,
 * because onCreate reads photos and itemClickListener only once. Open the dialog with showReply,
 * since plain show throws. Draft text is kept in CommunityCache under the topic id and reply user
 * id: cancel stores it, send removes it, and showReply restores it. Button presses reach
 * OnDialogActionListener, while ReplyTextWatcher updates the counter and send button as the text
 * changes.
 */
package com.caldenex.askxywy.community.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.adapter.ReplyPhotoGridAdapter;
import com.caldenex.askxywy.cache.CommunityCache;
import com.caldenex.askxywy.views.HorizontalListView;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class ReplyDialog extends Dialog implements View.OnClickListener {

    OnDialogActionListener callback;
    RelativeLayout container;
    ImageView toggleIcon;
    LinearLayout emojiPanel;
    HorizontalListView imageList;
    /**
     * Holds the text view of this dialog.
     */
    NoMenuEditText editText;
    TextView cancelButton, sendButton, countText, maxCountText, selectedCountText;
    /**
     * Starts empty, but setCallbacks may replace it with null; onCreate then hides the photo
     * container.
     */
    List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
    ReplyPhotoGridAdapter imageAdapter;
    AdapterView.OnItemClickListener itemClickListener;
    Context context;
    /**
     * Last draft text: loaded from the cache in showReply, saved on cancel, cleared on send, and
     * written into the edit box by onCreate.
     */
    private String savedText;
    /**
     * Together with replyUserId, the key for the draft cache, set by showReply. An empty topicId
     * turns off saving and clearing drafts.
     */
    public String topicId = "";
    public String replyUserId = "";
    private String hint = "";

    /**
     * context must be an Activity, because onCreate casts it to reach the window manager; it also
     * supplies colours and the input method service.
     */
    public ReplyDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Hides the soft keyboard through the edit box's window token; called when the emoji panel
     * opens.
     */
    private static void hideKeyboard(final NoMenuEditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismisses first, then stores the current text as a draft for this topic and reply
            // user, then reports action 2.
            case R.id.cancel_button:
                ReplyDialog.this.dismiss();
                if (!TextUtils.isEmpty(topicId)) {
                    savedText = editText.getText().toString();
                    CommunityCache.getInstance().put(topicId, replyUserId, editText.getText().toString());
                }
                if (callback != null) {
                    callback.onAction(2);
                }
                break;
            case R.id.send_button:
                // The draft is removed before action 1 is reported, so the next showReply for the
                // same pair starts empty whatever the send result.
                if (!TextUtils.isEmpty(topicId)) {
                    CommunityCache.getInstance().remove(topicId, replyUserId);
                    savedText = "";
                }
                if (callback != null) {
                    callback.onAction(1);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmy_dialog_reply);
        container = (RelativeLayout) findViewById(R.id.container);
        toggleIcon = (ImageView) findViewById(R.id.toggle);
        emojiPanel = (LinearLayout) findViewById(R.id.emoji_panel_status);
        emojiPanel.setVisibility(View.GONE);
        imageList = (HorizontalListView) findViewById(R.id.horizontal_listview);
        editText = (NoMenuEditText) findViewById(R.id.content);
        cancelButton = (TextView) findViewById(R.id.cancel_button);
        sendButton = (TextView) findViewById(R.id.send_button);
        countText = (TextView) findViewById(R.id.count_text);
        maxCountText = (TextView) findViewById(R.id.max_count);
        selectedCountText = (TextView) findViewById(R.id.selected_count);

        // Anchors the window at the bottom, stops outside touches from cancelling it, removes the
        // decor padding, and sets full width with wrapped height.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
        onWindowAttributesChanged(wl);

        WindowManager wm = ((Activity) context).getWindowManager();
        window.getDecorView().setPadding(0, 0, 0, 0);

        // 设置窗口大小
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        getWindow().setAttributes(wl);

        // 8 is passed to the adapter and shown as the max count beside the current selection
        // count. A null list hides the whole container instead.
        if (photos != null) {
            imageAdapter = new ReplyPhotoGridAdapter(context, 8);
            imageAdapter.setPhotos(photos);
            imageList.setAdapter(imageAdapter);
            maxCountText.setText("8");
            selectedCountText.setText(photos.size() + "");
        } else {
            container.setVisibility(View.GONE);
        }

        // The same listener class handles both views: a tap on the edit box closes the emoji
        // panel, and a tap on the container toggles it.
        container.setOnClickListener(new DialogClickListener(context));
        editText.setOnClickListener(new DialogClickListener(context));
        editText.addTextChangedListener(new ReplyTextWatcher(this));

        if (itemClickListener != null) {
            imageList.setOnItemClickListener(itemClickListener);
        }
        cancelButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // Applies the hint and any saved draft when the dialog is first created.
        editText.setHint(hint);
        editText.setText(savedText);
    }

    @Override
    public void show() {
        // Plain show is blocked, so the dialog can only open through showReply, which loads the
        // topic's draft.
        throw new RuntimeException("please use methed show(String toppicid,String replyUserId)  replace  show()");
    }

    public void setCallbacks(AdapterView.OnItemClickListener itemClickListener, OnDialogActionListener callback, List<PhotoInfo> photos) {
        this.itemClickListener = itemClickListener;
        this.callback = callback;
        this.photos = photos;
    }

    public void setHint(String hint) {
        this.hint = hint;

    }


    /**
     * Shows the dialog first so that onCreate has created editText. With a non-empty topic id, it
     * then loads the cached draft and puts the cursor at its end (a draft "hi" puts it at 2). A
     * non-empty draft also gets the active send colour. The ids are stored last for the buttons to
     * use.
     */
    public void showReply(String toppicid, String replyUserId) {
        super.show();
        if (!TextUtils.isEmpty(toppicid)) {
            savedText = CommunityCache.getInstance().get(toppicid, replyUserId);
            editText.setText(savedText);
            editText.setSelection(savedText.length());
            if (savedText.length() > 0)
                sendButton.setTextColor(context.getResources().getColor(R.color.comment_send_button));
        }
        editText.setHint(hint);
        this.topicId = toppicid;
        this.replyUserId = replyUserId;
    }

    /**
     * Needs onCreate to have run with a non-null photo list, because it uses imageAdapter. It
     * refreshes the strip and the selected count.
     */
    public void updateImages(List<PhotoInfo> photos) {
        imageAdapter.setPhotos(photos);
        imageAdapter.notifyDataSetChanged();
        selectedCountText.setText(photos.size() + "");
    }

    /**
     * Trimmed, so input made only of whitespace yields an empty string.
     */
    public String getInputText() {
        return editText.getText().toString().trim();
    }

    // which: 1 发送, 2 取消
    public interface OnDialogActionListener {
        void onAction(int which);
    }

    /**
     * Switches between the emoji panel and the keyboard. Opening the panel hides the keyboard and
     * shows the keyboard icon; closing it restores the face icon.
     */
    public class DialogClickListener implements View.OnClickListener {
        private Context context;

        public DialogClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.content:
                    toggleIcon.setBackgroundResource(R.drawable.icon_facemain);
                    emojiPanel.setVisibility(View.GONE);
                    break;
                case R.id.container:
                    if (emojiPanel.getVisibility() == View.GONE) {
                        toggleIcon.setBackgroundResource(R.drawable.icon_keyboard);
                        emojiPanel.setVisibility(View.VISIBLE);
                        hideKeyboard(editText, context);
                    } else {
                        toggleIcon.setBackgroundResource(R.drawable.icon_facemain);
                        emojiPanel.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
