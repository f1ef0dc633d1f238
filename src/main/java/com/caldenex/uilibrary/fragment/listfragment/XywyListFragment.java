/*
 * List fragment that shows adapter data in a vertical RecyclerView with a divider and an optional
 * empty-state layout. initView finds the list and the empty container, adds the empty layout when
 * needed and the divider once, and creates dataAdapter, which also becomes wrappedAdapter.
 * initData later sets wrappedAdapter on the list. refreshData notifies wrappedAdapter, then shows
 * the empty view when the deciding adapter has no items and hides it otherwise.
 */
package com.caldenex.uilibrary.fragment.listfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.caldenex.uilibrary.R;
import lib.ui.kit.recycler.list.DividerDecoration;
import lib.recycler.adapter.multi.MultiItemAdapter;

import com.caldenex.uilibrary.fragment.XywySuperBaseFragment;

import java.util.List;

public abstract class XywyListFragment<T extends MultiItemAdapter> extends XywySuperBaseFragment {
    /**
     * 展示数据的控件
     */
    protected RecyclerView recyclerView;
    /**
     * 空数据布局的容器
     */
    private FrameLayout emptyViewContainer;
    /**
     * Kept across view creations; it is inflated again when its parent is no longer the current
     * container.
     */
    private View emptyView;
    /**
     * 适配器{@link #createAdapter()}
     */
    protected T dataAdapter;
    /**
     * The adapter set on recyclerView; it is the same object as dataAdapter unless a subclass
     * replaces it with a wrapper.
     */
    protected RecyclerView.Adapter wrappedAdapter;
    /**
     * initView runs on every onCreateView against the same reused RecyclerView, so this flag keeps
     * a second divider from being added.
     */
    protected boolean decorationAdded = false;

    /**
     * 构造一个默认的分割线
     *
     * @return decorator
     */
    private DividerDecoration createItemDecoration() {
        // A ratio of 0 or more and a spacing above 0 use both values. With the defaults (ratio -1,
        // spacing 0) the last branch builds a plain DividerDecoration; ratio 0.5 with spacing 0
        // uses the ratio alone.
        if (getDividerRatio() >= 0 && getDividerSpacing() > 0) {
            return new DividerDecoration(getActivity(), getDividerSpacing(),
                    getDividerRatio());
        } else if (getDividerRatio() >= 0) {
            return new DividerDecoration(getActivity(), getDividerRatio());
        } else if (getDividerSpacing() > 0) {
            return new DividerDecoration(getActivity(), getDividerSpacing());
        }
        return new DividerDecoration(getActivity());
    }

    /**
     * 刷新数据
     */
    protected void refreshData() {
        // Does nothing until initView has set wrappedAdapter.
        if (null != wrappedAdapter) {
            wrappedAdapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    private void updateEmptyState() {
        MultiItemAdapter adapter;
        // A wrapper that is itself a MultiItemAdapter decides emptiness. Otherwise dataAdapter's list
        // does.
        if (wrappedAdapter instanceof MultiItemAdapter) {
            adapter = (MultiItemAdapter) wrappedAdapter;
        } else {
            adapter = dataAdapter;
        }
       List list = adapter.getItems();
        // A null item list counts as empty.
        if (list == null || list.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    protected void initFragmentData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs after initView, since onActivityCreated follows onCreateView, so both recyclerView
        // and wrappedAdapter are set by then.
        recyclerView.setAdapter(wrappedAdapter);
        //绑定适配器
        onAdapterAttached();
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyViewContainer = (FrameLayout) rootView.findViewById(R.id.fl_no_data_view_container);

        // Skipped when no empty layout is set (id 0 or less). On a later initView the existing
        // emptyView is reused if it is still in this container; otherwise a new copy is inflated.
        if (getEmptyLayoutId() > 0 && (emptyView == null || emptyView.getParent() != emptyViewContainer)) {
            emptyView = layoutInflater.inflate(getEmptyLayoutId(), null);
            emptyViewContainer.addView(emptyView);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (!decorationAdded) {
            recyclerView.addItemDecoration(createItemDecoration());
            decorationAdded = true;
        }

        // 设置适配器
        dataAdapter = createAdapter();
        // createAdapter runs on each initView, so every view creation replaces both dataAdapter
        // and any earlier wrapper.
        wrappedAdapter = dataAdapter;
        onViewInitialized();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_with_rv_list;
    }

    /**
     * 隐藏空数据显示参数
     */
    protected void hideEmptyView() {
        // Hides the container only while it is visible; the empty layout id is not checked here.
        if (isEmptyViewShown()) emptyViewContainer.setVisibility(View.GONE);
    }

    /**
     * 空数据布局是否显示
     * @return boolean
     */
    protected boolean isEmptyViewShown() {
        return emptyViewContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示空数据参数，如果未设置，则不显示任何布局参数
     */
    protected void showEmptyView() {
        // With no empty layout the container is never made visible.
        if (getEmptyLayoutId() <= 0) return;
        if (!isEmptyViewShown()) emptyViewContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 获取空布局的ID
     * @return id
     */
    protected int getEmptyLayoutId() {
        // 0 means no empty layout; override to return a layout resource.
        return 0;
    }

    /**
     * 构造一个适配器，此适配器最后为dataAdapter
     *
     * @return adapter
     */
    protected abstract T createAdapter();
    /**
     * 控件初始化完成后调用
     */
    protected void onViewInitialized() {
    }

    /**
     * 设置适配器后调用
     */
    protected void onAdapterAttached() {
    }

    /**
     * A negative value means no ratio is passed to the divider.
     */
    protected float getDividerRatio() {
        return -1.0f;
    }

    /**
     * 0 or less means no spacing is passed to the divider.
     */
    protected int getDividerSpacing() {
        return 0;
    }

}
