/*
 * User picker opened for a result. It lists users through SelectUserAdapter under a non-selectable
 * header row and returns the tapped user as the "user_info" extra with RESULT_OK; it also lets the
 * user add a new user or delete one. A delete first goes through a confirmation dialog. deleteUser
 * then keeps the user in pendingUser and sends the request, and DeleteUserCallback removes that
 * user from SelectUserManager on success. Once no users remain, the callback closes the screen
 * with RESULT_OK and no data.
 */
package com.caldenex.askxywy.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.SelectUserAdapter;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.SelectUserModel;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.SelectUserManager;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

/**
 * 选择用户界面
 */
public class SelectUserActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, SelectUserAdapter.UserDeleteListener {

    @Bind(R.id.select_user_title)
    TitleViewWithBack titleView;
    @Bind(R.id.select_user_list)
    ListView userList;
    @Bind(R.id.ad_add_new_user)
    RelativeLayout addNewUser;

    SelectUserAdapter userAdapter;
    int position = 0;

    @Override
    public void setStatistical() {
    }

    /**
     * Must run after initViews, which creates userAdapter; in the reverse order, setListener would
     * be called on a null adapter.
     */
    private void initListeners() {
        addNewUser.setOnClickListener(this);
        userAdapter.setListener(this);
    }

    private void initViews() {
        titleView.setTitleText("选择用户");
        titleView.setRightBtnVisibility(View.VISIBLE);
        titleView.setRightBtnText("管理");
        titleView.setRightBtnVisibility(View.VISIBLE);
        titleView.setTitleViewListener(new SelectUserTitleListener(this));
        // The empty header is added with isSelectable false, so it takes list position 0 and every
        // adapter row moves down by one.
        View empty = LayoutInflater.from(this).inflate(R.layout.item_empty, userList, false);
        userList.addHeaderView(empty, null, false);
        userAdapter = new SelectUserAdapter(this);
        userList.setAdapter(userAdapter);
        userList.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ad_add_new_user:
                EditUserActivity.start(this, -1, null, "编辑用户信息");
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_user);

        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        XywyApiRequests.logResult("zhuanjiaPatientDel");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one for the header row: a tap on list position 3 reads adapter item 2. A null
        // item leaves the screen open.
        SelectUserModel user = (SelectUserModel) userAdapter.getItem(position - 1);
        if (null != user) {
            userAdapter.removeUser(position - 1);
            Intent intent = new Intent();
            intent.putExtra("user_info", user);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows each time the screen comes back to the foreground, for example after
        // returning from EditUserActivity.
        userAdapter.notifyDataSetChanged();
    }

    private SelectUserModel pendingUser;
    private DeleteUserCallback deleteCallback;

    void deleteUser(SelectUserModel user) {
        // pendingUser tells the shared callback which user to remove when the reply arrives. The
        // callback is created on first use and then reused. Without network, no request is sent
        // and no loading view is shown.
        pendingUser = user;
        if (null == deleteCallback) deleteCallback = new DeleteUserCallback();

        if (CookieHelper.isNetworkAvailable(this)) {
            showLoadingView();
            XywyApiRequests.deletePatient(user.getId(), deleteCallback, "zhuanjiaPatientDel");
        } else {
            showToast("亲，请检查您的手机是否联网");
        }
    }

    /**
     * context must be an Activity, because it is cast in order to call startActivityForResult; any
     * other Context throws ClassCastException.
     */
    public static void startForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, SelectUserActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onUserDelete(SelectUserModel user) {
        // Only asks for confirmation here. The delete itself is left to SelectUserDeleteListener,
        // which is given the user.
        DialogFactory.showNumberedDialog(this, R.string.select_user_delete,
                R.string.ok, R.string.dialog_cancel, true, new SelectUserDeleteListener(this, user));
    }

    private class DeleteUserCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData baseData) {

            // The loading dialog is dismissed first, so it closes even when baseData is null and
            // the rest of the reply is ignored.
            if (null != loadingDialog) loadingDialog.dismiss();
            if (baseData != null) {
                boolean ok = RequestBuilder.checkResponse(SelectUserActivity.this, baseData, false);
                if (ok) {
                    SelectUserManager.removeUser(pendingUser);
                    userAdapter.notifyDataSetChanged();
                    if (SelectUserManager.users.size() == 0) {//删除后列表为空则关闭界面
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    showToast("删除失败");
                }
            }
        }
    }

}
