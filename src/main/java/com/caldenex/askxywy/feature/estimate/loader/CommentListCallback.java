/*
 * Carries the comment request's progress and result back to CommentListLoader. It shows the
 * loader's progress on start, turns the response into CommentItem entries and hands the loader's
 * whole list to its view, and passes errors to showError.
 */
package com.caldenex.askxywy.feature.estimate.loader;

import com.caldenex.askxywy.model.entity.EvaluationEntity;
import com.caldenex.askxywy.request.DataCallback;

import java.util.HashMap;

class CommentListCallback implements DataCallback {

    final CommentListLoader loader;

    CommentListCallback(CommentListLoader loader){
        this.loader = loader;
    }

    @Override
    public void onStart() {
        loader.showOnMainThread(loader.activity);
    }

    @Override
    public int onData(HashMap<String, Object> result) {
        loader.dismiss();
        // The result map holds the parsed entity under its class name, which matches the
        // EvaluationEntity class given to DataRequestTask.
        EvaluationEntity entity = (EvaluationEntity)result.get(EvaluationEntity.class.getName());
        loader.fillComments(entity);
        if (loader.callback != null){
            loader.callback.onCommentsLoaded(loader.comments);
        }
        return 1;
    }

    @Override
    public void onError(int code, String message) {
        loader.showError(message, code, loader.activity);
    }
}
