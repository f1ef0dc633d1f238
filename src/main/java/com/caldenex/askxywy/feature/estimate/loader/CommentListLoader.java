/*
 * Loads a doctor's comments and turns them into CommentItem objects for an EstimateListView.
 * setDoctorId must be called before loadComments, which starts a DataRequestTask with a
 * CommentListCallback. That callback calls fillComments and then hands the accumulated comments
 * list to the view. The show and dismiss hooks are forwarded to the view's StateListener methods.
 */
package com.caldenex.askxywy.feature.estimate.loader;

import android.app.Activity;

import com.caldenex.askxywy.domain.base.RequestCallback;
import com.caldenex.askxywy.feature.estimate.model.CommentItem;
import com.caldenex.askxywy.model.entity.EvaluationEntity;
import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.request.DataRequestTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentListLoader extends RequestCallback {

    private String doctorId;
    Activity activity;

    /**
     * fillComments only appends, so each completed load adds its entries after any already in this
     * list.
     */
    List<CommentItem> comments = new ArrayList<>();

    EstimateListView callback;

    public interface EstimateListView extends StateListener {
        void onCommentsLoaded(List<CommentItem> comments);
    }

    public CommentListLoader(Activity activity, EstimateListView callback){
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onDismiss() {
        if (callback != null) callback.onShow();
    }

    @Override
    protected void onShow() {
        if (callback != null) callback.onDismiss();
    }

    public void loadComments(){
        HashMap<String, String> params = new HashMap<>();
        // If setDoctorId was not called first, a null doctorId is put into the map as is.
        params.put("doctor_id", doctorId);
        // A page size of 1000 asks for the comments in a single page.
        params.put("pagesize", "1000");
        DataCallback callback = new CommentListCallback(this);
        new DataRequestTask(activity, callback, 6, params, null, EvaluationEntity.class).start();
    }

    public void setDoctorId(String id){
        doctorId = id;
    }

    void fillComments(EvaluationEntity data){
        // A missing data, evaluation or list object, or an empty list, adds nothing, but the view
        // is still notified with the current list.
        if (data.getData() != null && data.getData().getEvaluation() != null
                && data.getData().getEvaluation().getList() != null && data.getData().getEvaluation().getList().size() > 0){
            CommentItem comment;
            EvaluationEntity.DataBean.EvaluationBean.ListBean commentBean;
            for (int i = 0; i < data.getData().getEvaluation().getList().size(); i++){
                commentBean = data.getData().getEvaluation().getList().get(i);
                comment = new CommentItem();
                comment.setContent(commentBean.getContent());
                comment.setUsername(commentBean.getUsername());
                comment.setAddtime(commentBean.getAddtime_str());
                float effect = 0;
                float attitude = 0;
                // A null rating counts as 0, and a non-numeric string makes parseFloat throw
                // NumberFormatException. For example, effect "4.5" with a null attitude gives a
                // score of 4.5. When both values are equal, the attitude branch is taken.
                if (commentBean.getEffect() != null) effect = Float.parseFloat(commentBean.getEffect());
                if (commentBean.getAttitude() != null) attitude = Float.parseFloat(commentBean.getAttitude());
                // the shown score is the higher of the two ratings
                if (effect > attitude){
                    comment.setScore(effect);
                } else {
                    comment.setScore(attitude);
                }
                comments.add(comment);
            }
        }
    }
}
