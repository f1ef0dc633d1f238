/*
 * Keeps one process-wide, mutable list of selectable users, capped at ten on add, and tracks the
 * chosen user by id in checkedId alongside each model's own check flag. Selecting and adding move
 * the flag from the entry matching checkedId to the new one, then re-sort the list with
 * SelectUserModel as the comparator. All callers share this static state.
 */
package com.caldenex.askxywy.util;

import android.text.TextUtils;

import com.caldenex.askxywy.model.entity.SelectUserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SelectUserManager {

    public static String checkedId;

    public static List<SelectUserModel> users = new ArrayList<SelectUserModel>();

    /**
     * index must be within the list. Example: users A (id a, checked) and B; selecting 1 flags B,
     * finds A through checkedId, clears A, stores B's id and sorts. The id and the sort change
     * only inside the loop, once some entry matches the old checkedId.
     */
    public static void selectByIndex(int index) {
        if (users.isEmpty()) {
            return;
        }
        //如果选中的用户已是已选用户，只重新排序
        if (users.get(index).isCheck()) {
            sortUsers();
            return;
        }
        //将选择用户设置为已选
        users.get(index).setCheck(true);
        //循环取消原先已选
        for (int i = 0; i < users.size(); i++) {
            if (TextUtils.equals(checkedId, users.get(i).getId())) {
                users.get(i).setCheck(false);
                //存储新选的用户
                checkedId = users.get(index).getId();
                sortUsers();
                return;
            }
        }
    }

    public static void selectFirst() {
        if (users.isEmpty()) {
            return;
        }
        //默认选中第一个
        users.get(0).setCheck(true);
        checkedId = users.get(0).getId();
    }

    public static void sortUsers() {
        Collections.sort(users, new SelectUserModel());
    }

    public static void removeUser(SelectUserModel userModel) {
        if (users.isEmpty()) {
            return;
        }
        users.remove(userModel);
        if (userModel.isCheck()) {
            selectFirst();
        }
    }

    public static SelectUserModel getCheckedUser() {
        if (users.isEmpty()) {
            return null;
        }
        for (int i = 0; i < users.size(); i++) {
            if (TextUtils.equals(checkedId, users.get(i).getId())) {
                return users.get(i);
            }
        }
        return null;
    }

    public static void addUser(SelectUserModel userModel) {
        // At ten users nothing is added, and the list is only re-sorted.
        if (users.size() >= 10) {
            sortUsers();
            return;
        }
        users.add(userModel);
        for (int i = 0; i < users.size(); i++) {
            if (TextUtils.equals(checkedId, users.get(i).getId())) {
                users.get(i).setCheck(false);
                //存储新选的用户
                checkedId = userModel.getId();
                sortUsers();
                return;
            }
        }
    }

    public static void updateUser(int pos, String phone, String name, String cardId) {
        users.get(pos).setPhone(phone);
        users.get(pos).setName(name);
        users.get(pos).setPapersnum(cardId);
        // Reselects the edited user, so pos must be a valid index.
        SelectUserManager.selectByIndex(pos);
    }
}
