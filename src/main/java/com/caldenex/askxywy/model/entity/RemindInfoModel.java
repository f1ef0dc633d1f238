/*
 * Wraps a list of MedicineRemindEntity for serialization. initdata and setData both assign the
 * list reference, and toString embeds the list's own toString under the label RemindInfoEntity.
 */
package com.caldenex.askxywy.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 用药提醒实体类
 */
public class RemindInfoModel implements Serializable {

    private List<MedicineRemindEntity> data;


    public List<MedicineRemindEntity> getData() {
        return data;
    }

    public void initdata(List<MedicineRemindEntity> data){
        this.data = data;
    }

    public void setData(List<MedicineRemindEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RemindInfoEntity{" +
                "data=" + data +
                '}';
    }

}
