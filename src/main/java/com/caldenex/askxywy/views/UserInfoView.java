/*
 * Shows phone, name and identity-card fields from the user_info_view layout, plus a change-user
 * button; styled attributes or setters control whether the fields and the button are visible.
 * getUserInfo sends a patient-list request, and DataResponseListener turns the reply into
 * SelectUserModel objects. From that list it fills the fields with the first patient when all
 * three fields are empty, shows the change button and passes the list to SelectUserManager. A
 * failed, null or empty reply hides the change button instead.
 */
package com.caldenex.askxywy.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.MinePatientListEntity;
import com.caldenex.askxywy.model.entity.SelectUserModel;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.SelectUserManager;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class UserInfoView extends FrameLayout {
    NoMenuEditText phoneEdit;
    NoMenuEditText nameEdit;
    NoMenuEditText identityCardEdit;
    private TextView changeUserInfoView;
    /**
     * Both flags stay false unless the attribute constructor sets them before initView applies
     * them.
     */
    private boolean showUserInfo;
    private boolean showChangeUserInfo;
    private RelativeLayout userInfoLayout;
    private Context context;
    UserInfoViewListener listener;
    private DataResponseListener dataCallback;


    public interface UserInfoViewListener {
        void onUserInfoShowChanged(boolean isShow);

        void onAddPatientClick();
    }

    /**
     * Skips attribute reading, so both the field area and the change button start hidden.
     */
    public UserInfoView(Context context) {
        super(context);
        initView(context);
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserInfoView, defStyleAttr, 0);
        // A missing attribute shows the field area and hides the change button; the indices follow
        // the declaration order of R.styleable.UserInfoView.
        if (a != null) {
            showUserInfo = a.getBoolean(1, true);
            showChangeUserInfo = a.getBoolean(0, false);
            a.recycle();
        }
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.user_info_view, this);
        changeUserInfoView = (TextView) this.findViewById(R.id.upload_btn);
        userInfoLayout = (RelativeLayout) this.findViewById(R.id.app_user_info_layout);
        phoneEdit = (NoMenuEditText) this.findViewById(R.id.et_phone);
        nameEdit = (NoMenuEditText) this.findViewById(R.id.et_name);
        identityCardEdit = (NoMenuEditText) this.findViewById(R.id.et_identity);

        if (showUserInfo) {
            userInfoLayout.setVisibility(VISIBLE);
        } else {
            userInfoLayout.setVisibility(GONE);
        }

        if (showChangeUserInfo) {
            changeUserInfoView.setVisibility(VISIBLE);
        } else {
            changeUserInfoView.setVisibility(GONE);
        }
        // One callback is created and reused by every getUserInfo call.
        if (dataCallback == null) {
            dataCallback = new DataResponseListener();
        }
        // Each of the three fields gets its own watcher, and every watcher is bound to this view.
        changeUserInfoView.setOnClickListener(new ChangeUserInfoClickListener(this));
        phoneEdit.addTextChangedListener(new FormFieldWatcher(this));
        nameEdit.addTextChangedListener(new FormFieldWatcher(this));
        identityCardEdit.addTextChangedListener(new FormFieldWatcher(this));
    }

    public void setOnUserInfoViewListener(UserInfoViewListener listener) {
        this.listener = listener;
    }

    /**
     * The getters return trimmed text, so input made only of whitespace counts as empty in the
     * pre-fill check.
     */
    public String getPhone() {
        return phoneEdit.getText().toString().trim();
    }

    public String getName() {
        return nameEdit.getText().toString().trim();
    }

    public String getIdentityCard() {
        return identityCardEdit.getText().toString().trim();
    }

    public void setPhone(String phone) {
        phoneEdit.setText(phone);
    }


    public void setName(String name) {
        nameEdit.setText(name);
    }

    public void setIdentityCard(String identityCard) {
        identityCardEdit.setText(identityCard);
    }

    public void setChangeUserInfoShow(boolean isShow) {
        if (isShow) {
            changeUserInfoView.setVisibility(VISIBLE);
        } else {
            changeUserInfoView.setVisibility(GONE);
        }
    }

    public void setUserInfoShow(boolean isShow) {
        if (isShow) {
            userInfoLayout.setVisibility(VISIBLE);
        } else {
            userInfoLayout.setVisibility(GONE);
        }
    }

    /**
     * The request is asynchronous; the result arrives in dataCallback, which updates this view and
     * SelectUserManager.
     */
    public void getUserInfo() {
        XywyApiRequests.getMinePatientList(dataCallback, "zhuanjiaPatientList");
    }


    /**
     * Copies each server record field by field, keeping the server order; an empty data list gives
     * an empty result.
     */
    private List<SelectUserModel> convertPatients(MinePatientListEntity response) {
        List<SelectUserModel> userModels = new ArrayList<>();
        List<MinePatientListEntity.DataBean> beans = response
                .getData();
        for (MinePatientListEntity.DataBean bean : beans) {
            SelectUserModel model = new SelectUserModel();
            model.setId(bean.getId());
            model.setName(bean.getName());
            model.setProvince(bean.getProvince());
            model.setCity(bean.getCity());
            model.setPhone(bean.getPhone());
            model.setPapersnum(bean.getPapersnum());
            model.setBirth(bean.getBirth());
            model.setSex(bean.getSex());
            model.setRelation(bean.getRelation());
            model.setRelation_name(bean.getRelation_name());
            userModels.add(model);
        }
        return userModels;
    }

    public class DataResponseListener implements ResponseCallback {
        @Override
        public void onResponse(BaseData baseData) {
            if (RequestBuilder.checkResponse(context, baseData, false)) {
                if (baseData != null) {

                    MinePatientListEntity response = (MinePatientListEntity) baseData
                            .getData();
                    List<SelectUserModel> models = convertPatients(response);
                    if (!models.isEmpty()) {
                        SelectUserModel model = models.get(0);

                        //如果已经有数据了,不在展现当前用户
                        if (TextUtils.isEmpty(getPhone()) && TextUtils.isEmpty(getName()) && TextUtils.isEmpty(getIdentityCard())) {
                            phoneEdit.setText(model.getPhone());
                            nameEdit.setText(model.getName());
                            identityCardEdit.setText(model.getPapersnum());
                        }
                        // The button is shown for any non-empty list, even if the view was built
                        // with it hidden.
                        changeUserInfoView.setVisibility(VISIBLE);
                        // The shared static user list is replaced by this list; selectFirst runs
                        // before sortUsers, so it sees the server order.
                        SelectUserManager.users = (ArrayList) models;
                        SelectUserManager.selectFirst();
                        SelectUserManager.sortUsers();
                    } else {
                        changeUserInfoView.setVisibility(GONE);
                    }
                } else {
                    changeUserInfoView.setVisibility(GONE);
                }
            } else {
                // A failed check hides the button, just as a null body or an empty list does.
                changeUserInfoView.setVisibility(GONE);
            }
        }
    }
}
