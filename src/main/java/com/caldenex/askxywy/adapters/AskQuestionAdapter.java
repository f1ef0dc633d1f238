/*
 * Builds a multi-type list adapter for the ask-question screen by registering a fixed set of item
 * delegates with the MultiItemAdapter base. Two constructors register the delegates in different
 * orders. Only the listener-taking constructor keeps every delegate in a field and passes the
 * IndexedBundleListener into the reply and picture delegates. hasInput asks the photo and image
 * delegates whether they have loaded content, and both constructors store those two fields.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;

import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.domain.base.IndexedBundleListener;
import com.caldenex.askxywy.module.chat.ImageDelegate;
import com.caldenex.askxywy.module.chat.PhotoDelegate;
import com.caldenex.askxywy.module.chat.PictureDelegate;
import com.caldenex.askxywy.module.chat.ReplyDelegate;
import com.caldenex.askxywy.module.chat.TextDelegate;
import com.caldenex.askxywy.module.chat.ThanksDelegate;

import lib.recycler.adapter.multi.MultiItemAdapter;

public class AskQuestionAdapter extends MultiItemAdapter<AskQuestionBean> {
    private PhotoDelegate descriptionDelegate;
    private ImageDelegate symptomDelegate;
    private ThanksDelegate priceDelegate;
    private TextDelegate tipDelegate;
    private ReplyDelegate serviceTypeDelegate;
    private PictureDelegate doctorSelectDelegate;

    /**
     * True when either the photo or the image delegate reports loaded content; both fields are set
     * by each constructor, so this works whichever constructor built the adapter.
     */
    public boolean hasInput() {
        return this.descriptionDelegate.isLoaded() || this.symptomDelegate.isLoaded();
    }

    public AskQuestionAdapter(Context context, IndexedBundleListener listener) {
        super(context);
        this.descriptionDelegate = new PhotoDelegate(context);
        this.symptomDelegate = new ImageDelegate(context);
        // The same listener goes to both the reply and the picture delegate, so both report back
        // to one caller.
        this.serviceTypeDelegate = new ReplyDelegate(context, listener);
        this.doctorSelectDelegate = new PictureDelegate(context, listener);
        this.priceDelegate = new ThanksDelegate(context);
        addItemDelegate(this.serviceTypeDelegate);
        addItemDelegate(this.doctorSelectDelegate);
        addItemDelegate(this.descriptionDelegate);
        addItemDelegate(this.symptomDelegate);
        addItemDelegate(this.priceDelegate);
        this.tipDelegate = new TextDelegate(context);
        addItemDelegate(this.tipDelegate);
    }

    public AskQuestionAdapter(Context context) {
        super(context);
        this.descriptionDelegate = new PhotoDelegate(context);
        this.symptomDelegate = new ImageDelegate(context);
        // Reply and picture delegates are created here without a listener and not kept in fields,
        // so in this form serviceTypeDelegate and doctorSelectDelegate stay null.
        addItemDelegate(new ReplyDelegate(context));
        addItemDelegate(this.descriptionDelegate);
        addItemDelegate(new PictureDelegate(context));
        addItemDelegate(this.symptomDelegate);
        this.priceDelegate = new ThanksDelegate(context);
        addItemDelegate(this.priceDelegate);
        this.tipDelegate = new TextDelegate(context);
        addItemDelegate(this.tipDelegate);
    }
}
