package com.caldenex.oauth.model;

import com.caldenex.oauth.model.entity.LoginEntity;

/**
 * Third-party (QQ, WeChat, Weibo, Alipay) login response; its data is the same account as a
 * password login's.
 */
public class UserThird {

    private LoginEntity.DataEntity data;

    public LoginEntity.DataEntity getData() {
        return data;
    }
}
