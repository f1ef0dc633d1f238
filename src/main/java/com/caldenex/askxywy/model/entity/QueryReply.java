/*
 * Holds one reply in a question thread as a serializable bean. Every field is reached only through
 * a getter and setter that read or write it with no checks, so no value range or call order is
 * enforced here. Three fields start with set values: tag is -1, sendStatus is 0 and
 * sendLocalPicutre is the empty string. The rest start at Java defaults, which is 0 for ints and
 * null for the strings and the list.
 */
package com.caldenex.askxywy.model.entity;

import java.io.Serializable;
import java.util.List;

public class QueryReply implements Serializable {
	private int complaint;
	private String createtime;
	private String dcurl;// 界面跳转标记，可能为空[0 为空，1为专家主页，2为时间轴]
	private String detail;
	private int good;// 回复赞的次数
	private String grade_g;// 用户回复的评价[满意，一般，差]
	/**
	 * Being an int, an absent score cannot be told apart from a real 0: an instance whose setter
	 * is never called reads 0.
	 */
	private int grade_p;// 医生回复的评价分数[可能为空]
	private String hnum;// 是否可以再次追问[1追问，0为只有查看]
	private String hospital;
	private String intime;// 再次追问的时间[如果hnum为1，此值一定有值]，时间戳
	private int iszj;// 是否是专家回复[0：专家，1：普通用户]
	private String job;
	private String nickname;
	private String photo;
	private String reply_speed_time;//医生回复问题的速度：[-1：回复速度暂无，0：回复很快，1：回复一般，]
	private String rid;// 回复id
	private String ruid;// 回复人的id
	private String type;// 有问必答回复类型[微问诊回复：1，专家诊疗公式回复：3,优选报告回复:4,床位费筹集费回复：5]
	private String zjid;// 专家id
	/**
	 * Null until setPicutres is called; the setter keeps the caller's list itself, so later
	 * changes to that list show through getPicutres.
	 */
	private List<String> picutres;
	/**
	 * Starts at -1 so a tag that was never set is distinct from 0, the int default.
	 */
	private int tag = -1;//标记不同的回复时间
	private int sendStatus = 0;// 发送内容的状态，0发送成功，1正在发送中，2发送失败
	/**
	 * Starts as the empty string rather than null, so equals or isEmpty can be called on it
	 * without a null check, at least until a setter stores null.
	 */
	private String sendLocalPicutre = "";// 当前如果没有图片为""，如果有则为地址，为当前显示的图片

	public int getComplaint() {
		return complaint;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getDcurl() {
		return dcurl;
	}

	public String getDetail() {
		return detail;
	}

	public int getGood() {
		return good;
	}

	public String getGrade_g() {
		return grade_g;
	}

	public int getGrade_p() {
		return grade_p;
	}

	public String getHnum() {
		return hnum;
	}

	public String getHospital() {
		return hospital;
	}

	public String getIntime() {
		return intime;
	}

	public int getIszj() {
		return iszj;
	}

	public String getJob() {
		return job;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPhoto() {
		return photo;
	}

	public List<String> getPicutres() {
		return picutres;
	}

	public String getReply_speed_time() {
		return reply_speed_time;
	}

	public String getRid() {
		return rid;
	}

	public String getRuid() {
		return ruid;
	}

	public String getSendLocalPicutre() {
		return sendLocalPicutre;
	}

	public int getSendStatus() {
		return sendStatus;
	}

	public int getTag() {
		return tag;
	}

	public String getType() {
		return type;
	}

	public String getZjid() {
		return zjid;
	}

	public void setComplaint(int complaint) {
		this.complaint = complaint;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setDcurl(String dcurl) {
		this.dcurl = dcurl;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setGood(int good) {
		this.good = good;
	}

	public void setGrade_g(String grade_g) {
		this.grade_g = grade_g;
	}

	public void setGrade_p(int grade_p) {
		this.grade_p = grade_p;
	}

	public void setHnum(String hnum) {
		this.hnum = hnum;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setIntime(String intime) {
		this.intime = intime;
	}

	public void setIszj(int iszj) {
		this.iszj = iszj;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	/**
	 * Stores the given reference without copying; passing null puts the field back in its unset
	 * state.
	 */
	public void setPicutres(List<String> picutres) {
		this.picutres = picutres;
	}

	public void setReply_speed_time(String reply_speed_time) {
		this.reply_speed_time = reply_speed_time;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public void setRuid(String ruid) {
		this.ruid = ruid;
	}

	public void setSendLocalPicutre(String sendLocalPicutre) {
		this.sendLocalPicutre = sendLocalPicutre;
	}

	public void setSendStatus(int sendStatus) {
		this.sendStatus = sendStatus;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setZjid(String zjid) {
		this.zjid = zjid;
	}

}
