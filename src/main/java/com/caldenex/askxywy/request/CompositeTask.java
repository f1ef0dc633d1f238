/*
 * A task that can own child tasks: runTask starts each child on its own thread through start, then
 * runs a completion check loop over them. Each task has its own ResponseHandler, which sets done
 * when this task's response arrives and calls notifyAll on the parent. handleData is the hook that
 * subclasses override to consume the response.
 */
package com.caldenex.askxywy.request;

import android.content.Context;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.DataResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 * 详细描述：组合请求任务
 */

public class CompositeTask extends ThreadTask {

    CompositeTask parent;
    Context context;
    private List<CompositeTask> children = new ArrayList<>();
    /**
     * Created once per task, so every request sent with getResponseListener reports back to this
     * same handler and task.
     */
    private DataResponseListener responseListener = new ResponseHandler(this);
    boolean done =false;

    public CompositeTask(Context context) {
        this.context = context;
    }

    public boolean isDone() {
        return done;
    }

    public DataResponseListener getResponseListener() {
        return responseListener;
    }

    @Override
    public void runTask() {
        // With no children, runTask starts nothing and returns at once.
        if (children.size() > 0) {
            Iterator<CompositeTask> starter = children.iterator();
            while (starter.hasNext()) {
                starter.next().start();
            }
            while (true) {
                try {
                    boolean done;
                    do {
                        Iterator<CompositeTask> iterator = children.iterator();
                        done = true;
                        // the loop condition reads the already used-up start iterator
                        while (starter.hasNext()) {
                            CompositeTask next = iterator.next();
                            if (!next.isDone()) {
                                done = false;
                                wait();
                            }
                        }
                    } while (!done);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Ignores the data here; DataRequestTask overrides it.
     */
    public void handleData(BaseData data) {

    }
}
