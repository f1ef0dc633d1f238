/*
 * Carries hospital details as public fields, with nested types for departments and a statistics
 * block. Only id, dr_id and name also have getters and setters, and those read and write the same
 * public fields, so direct field access and the accessors always see the same value.
 */
package com.caldenex.askxywy.model.entity;

import java.io.Serializable;
import java.util.List;

public class HospitalBeanData implements Serializable {

	public String id;
	public String dr_id;
	public String name;
	public String smallname;
	public String kind;
	public String level;
	public String level_id;
	public String level_y;
	public String level_n;

	public String province;

	public String city;

	public String info;
	public String imginfo;
	public String imginfo_a;

	public String pinyin;

	public String is_yibao;

	public Statistics statistics;

	public static class Maindepart {
		public String main;
		/**
		 * The depart_num text is not computed from this list, so the two are set separately and
		 * can disagree.
		 */
		public List<Depart> depart;
		public String depart_num;
	}
	public static class Depart {
		public String id;
		public String name;
		public String parent;
		public String uuidHospital;
		public String pinyin;
	}
	/**
	 * Every count here is a String, so numeric use needs parsing first.
	 */
	public static class Statistics {
		public String doctor_num;
		public String ask_expert;
		public String vote;
		public String plus_expert;
		public String plus_num;
		public String phone_expert;
		public String phone_expert_successes;
		public String letter;
	}

	public String getDr_id() {
		return dr_id;
	}

	public void setDr_id(String dr_id) {
		this.dr_id = dr_id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
