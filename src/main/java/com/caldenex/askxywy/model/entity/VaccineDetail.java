package com.caldenex.askxywy.model.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID. Adding, removing or retyping a field changes the
 * computed id, and previously serialized copies then fail to read back.
 */
public class VaccineDetail extends BaseIndexPinyinBean implements Serializable {
    public String id;
    public String title;// 疫苗标题
    public String type;
	public String english_title;// 疫苗英文标题
    public String zimu;// 字母
    public String bieming;// 别名
    public String leixing;// 疫苗类型
    public String jianjie;// 简介
    public String zhuyishixiang;// 注意事项
    public String jinjirenqun;// 禁忌人群
    public String linchuangyingyong;// 临床应用
    public String buliangfanying;// 不良反应
    public String userdanwei;// 使用单位
    public String jiezhongrenqun;// 接种人群
    public String jiezhongbuwei;// 接种部位
    public String yongyaoyongliang;// 用药用量
    public String zhongqianzhunbei;// 种前准备
    public String zhicheng;// 制程
    public String yunshucunchu;// 运输存储
    public String yufangmubiao;// 预防目标
    public String qixiaoyuanli;// 起效原理
    public String addtime;// 添加时间
	public String username;//"姓名"

    /**
     * Supplies title as the target for BaseIndexPinyinBean. Returns null while title is unset.
     */
    @Override
    public String getTarget() {
        return title;
    }
}
