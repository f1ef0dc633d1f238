/*
 * Form screen for adding or editing a patient entry. The caller passes an optional
 * SelectUserModel, its list position and a title through start. onCreate binds the views, sets the
 * title, wires the listeners with save disabled, and then fills the form from the passed model.
 * UserInfoView reports whether its tooltip is showing, and that enables or disables save. Saving
 * sends editPatient when a model was passed and addPatient otherwise, and UserSaveResponseListener
 * applies a successful result to SelectUserManager and closes the screen.
 */
package com.caldenex.askxywy.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.AddUserResultEntity;
import com.caldenex.askxywy.model.entity.SelectUserModel;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.SelectUserManager;
import com.caldenex.askxywy.util.TextUtil;
import com.caldenex.askxywy.views.UserInfoView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

public class EditUserActivity extends BaseActivity implements View.OnClickListener,UserInfoView.UserInfoViewListener{

    @Bind(R.id.title_tv_left)
    TextView tvLeft;
    @Bind(R.id.title_tv_center)
    TextView textTitle;

    @Bind(R.id.button_backward)
    ImageView buttonBackward;
    @Bind(R.id.button_forward)
    TextView buttonForward;

    @Bind(R.id.user_info_view)
    UserInfoView userInfoView;

    /**
     * The keys "user_info" and "postion" must match the ones written in start; position is -1 when
     * the key is absent. Without a model the form stays empty, and saving then adds a new patient.
     */
    private void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            selectedUser = (SelectUserModel) intent.getSerializableExtra("user_info");
            position = intent.getIntExtra("postion",-1);
            if (selectedUser != null) {
                userInfoView.setPhone(selectedUser.getPhone());
                userInfoView.setName(selectedUser.getName());
                userInfoView.setIdentityCard(selectedUser.getPapersnum());
            }
        }
    }

    private SelectUserModel selectedUser;
    private int position;
    /**
     * Save starts disabled and greyed out; only onUserInfoShowChanged(false) enables it.
     */
    private void bindListeners(){
        userInfoView.setOnUserInfoViewListener(this);
        buttonForward.setOnClickListener(this);
        buttonBackward.setOnClickListener(this);
        buttonForward.setEnabled(false);
        buttonForward.setTextColor(getResources().getColor(R.color.color_e0e0e0));
    }

    private void initTitle(){
        Intent intent = getIntent();
        String title = intent.getStringExtra("activity_title");
        textTitle.setText(title);
        buttonForward.setText("保存");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_backward:
                finish();
                break;
            case R.id.button_forward:
                String phone = userInfoView.getPhone();
                String name = userInfoView.getName();
                String identity = userInfoView.getIdentityCard();
                //验证手机号码是否合理
                if(TextUtil.isEmpty(phone)){
                    showToast(R.string.user_info_phone_empty);
                    return;
                }

                // The callback is created on the first save and reused for later saves.
                if(responseListener == null)
                    responseListener = new UserSaveResponseListener();
                // When offline, only a toast is shown and no request is sent.
                if(CookieHelper.isNetworkAvailable(this)){
                    showLoadingView();
                    // An existing model means an edit by its id; otherwise a new patient is added.
                    // Each request carries a tag that onDestroy later passes to logResult.
                    if(selectedUser!=null){
                        XywyApiRequests.editPatient(
                                selectedUser.getId(),
                                phone,
                                name,
                                identity,
                                responseListener,
                                "zhuanjiaPatientEdit");
                    }else {
                        XywyApiRequests.addPatient(
                                phone,
                                name,
                                identity,
                                responseListener,
                                "zhuanjiaPatientAdd");
                    }

                }else {
                    showToast("亲，请检查您的手机是否联网");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_add_user);
        ButterKnife.bind(this);
        initTitle();
        bindListeners();
        readIntentData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound views; logResult is then called for both request tags.
        ButterKnife.unbind(this);
        XywyApiRequests.logResult("zhuanjiaPatientEdit");
        XywyApiRequests.logResult("zhuanjiaPatientAdd");
    }



    public static void start(Context mContext,int position, SelectUserModel model, String activityTitle){
        Intent intent = new Intent(mContext,EditUserActivity.class);
        intent.putExtra("postion",position);
        intent.putExtra("user_info", model);
        intent.putExtra("activity_title",activityTitle);
        mContext.startActivity(intent);
    }

    @Override
    public void setStatistical() {

    }

    @Override
    public void onUserInfoShowChanged(boolean showTooltip) {
        // A showing tooltip disables save and greys it out; otherwise save is enabled with the
        // active color.
        if(showTooltip){
            buttonForward.setEnabled(false);
            buttonForward.setTextColor(getResources().getColor(R.color.color_e0e0e0));
        }else {
            buttonForward.setEnabled(true);
            buttonForward.setTextColor(getResources().getColor(R.color.color_508cee));
        }
    }

    @Override
    public void onAddPatientClick() {

    }

    /**
     * Handles both add and edit results. The loading dialog is dismissed first, and a null result
     * then does nothing more.
     */
    private class UserSaveResponseListener implements ResponseCallback {
        @Override
        public void onResponse(BaseData data) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (data != null) {
                if(RequestBuilder.checkResponse(EditUserActivity.this,data,false)){
                    // On a successful edit, the list entry at the saved position is updated with
                    // the form's current values. On a successful add, a new checked entry is built
                    // from the returned patient id. Both paths finish the screen.
                    if(selectedUser!=null){
                        SelectUserManager.updateUser(position,
                                userInfoView.getPhone(),
                                userInfoView.getName(),
                                userInfoView.getIdentityCard()
                                );
                    }else {
                        AddUserResultEntity addUserResultEntity = (AddUserResultEntity) data.getData();
                        SelectUserModel user = new SelectUserModel();
                        user.setId(addUserResultEntity.getData().getPatient_id());
                        user.setPhone(userInfoView.getPhone());
                        user.setName(userInfoView.getName());
                        user.setPapersnum(userInfoView.getIdentityCard());
                        user.setCheck(true);
                        SelectUserManager.addUser(user);
                    }
                    finish();
                }else {
                    // Failures map codes 30500 and 30501 to fixed messages and show the server's
                    // message for any other code.
                    switch (data.getCode()){
                        case 30500:
                            showToast("信息已存在");
                            break;
                        case 30501:
                            showToast("用户信息已存满");
                            break;
                        default:
                            showToast(data.getMsg());
                            break;
                    }
                }
            }
        }
    }

    /**
     * Created lazily in onClick.
     */
    private UserSaveResponseListener responseListener;
}
