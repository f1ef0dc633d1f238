/*
 * Carries one search-result entry as a flat, mutable holder of mostly String fields, with a plain
 * getter and setter for each and no other logic. Counts, coordinates, flags and times are all kept
 * as text, so any caller that needs numbers or dates must parse them itself. Several fields have
 * similar names, but each setter writes only its own field and nothing keeps them in step, so a
 * reader must know which one its source fills. The only members not typed as String are the int
 * mType and two fields typed by nested classes of SearchResultData.
 */
package com.caldenex.askxywy.model.entity;

import java.util.ArrayList;

/**
 * No constructor is declared, so Java supplies a no-argument one; every field then starts as null
 * except mType, which starts at 0.
 */
public  class SearchResultItems{
		private  String name;
	    private  String id;
	    private  String title;
	    private  String detail;
	    private  String keysrc;
		private  String url;
		private  String pinyin;
		/**
		 * Held as text, not a boolean; nothing here checks or converts its value.
		 */
		private  String is_star;
		private  String user_id;
		private  String doctor_id;
		private  String hospital;
		private  String hospital_id;
		private  String goodat;
		/**
		 * Separate from goodat; setGoodat and setGootat_ik each write only their own field.
		 */
		private  String gootat_ik;
		/**
		 * rank, rank_id and rank_id_sort are three independent values; setting one leaves the
		 * others unchanged.
		 */
		private  String rank;
		private  String rank_id;
		private  String pic;
		private  String photo;
		private  String job;
		private  String teach;
		private  String domain_name;
		private  String address;
		private  String off_name;
		/**
		 * Latitude and longitude stay as Strings here; converting them to numbers, and handling
		 * null or blank values, is up to whoever reads them.
		 */
		private  String latitude;
		private  String longitude;
		private  String status;
		private  String nature_id;
		/**
		 * Create and update times are plain text, and this class enforces no format on them.
		 */
		private  String create_time;
		private  String update_time;
		private  String click;
		/**
		 * hos_name and hos_id are stored apart from hospital and hospital_id, and from hopsital
		 * below, so filling one pair does not fill the other.
		 */
		private  String hos_name;
		private  String hos_id;
		private  String nature;
	    private  String introduce;

		/**
		 * 就诊地址
		 */
		private String doc_clinic;
		/**
		 * 电话号码
		 */
		private String tel;

	/**
	 * Independent of doc_clinic above and clinicid below; each has its own accessor pair.
	 */
	private String clinic;

	/**
	 * expert_id, doctor_id and doc_id are three separate fields with no link between them in this
	 * class.
	 */
	private String expert_id;

	private String hos_level;

	private String reply_id;

	private String reply;

	private String summary;

	private String picture;

	/**
	 * Holds whatever list the setter received; it is null until set and is never created here.
	 */
	private ArrayList<SearchResultData.Doc_tel_fee_json> doc_tel_fee_json;

	/**
	 * A single object rather than a list, unlike doc_tel_fee_json; null until set.
	 */
	private SearchResultData.Doc_im_price_json doc_im_price_json;

	private String content;
		/**
		 * 收录时间
		 */
		private String addtime;

		/**
		 * 二级科室
		 */
		private String second_depart;
		/**
		 * 一级科室
		 */
		private String first_depart;
		/**
		 * 职称
		 */
		private String rank_id_sort;

		/**
		 * 别名
		 */
		private String alias;

		/**
		 * stat_helps and stat_evaluation are kept as text, like the other numeric-looking fields.
		 */
		private String stat_helps;

		private String clinicid;
		private String name_standard;
		/**
		 * The only primitive field: it reads 0 when never set, so a stored 0 cannot be told apart
		 * from a missing value.
		 */
		private int mType;
		/**
		 * A field distinct from hospital; getHopsital and getHospital return different values
		 * unless both were set alike.
		 */
		private String hopsital;

		/**
		 * Held as a String; its accessors keep the leading underscore, giving get_lucene_score and
		 * set_lucene_score.
		 */
		private String _lucene_score;

		private String stat_evaluation;

		private String service_num;
		/**
		 * doc_id, doc_name and doc_photo form their own group, separate from doctor_id, name and
		 * photo.
		 */
		private String doc_id;
		private String doc_name;
		private String doc_photo;

		/**
		 * old_id and old_hospital_id are kept apart from id and hospital_id; nothing here maps one
		 * to the other.
		 */
		private String old_id;
		private String old_hospital_id;


		/**
		 * 图文咨询数量
		 */
		private String image_text_consult_count;
		/**
		 * 门诊数量
		 */
		private String registor_count;
		/**
		 * Counts kept as text; a caller that sums them must parse each one and handle null.
		 */
		private String doctor_count;
		private String depart_count;
		/**
		 * 省Id
		 */
		private String province_id;
		private String province;
		/**
		 * 市Id
		 */
		private String city_id;
		private String city;


		/**
		 * Returns the stored score text as it is; comparing scores as Strings would order "10"
		 * before "9", so parse them before ranking.
		 */
		public String get_lucene_score() {
			return _lucene_score;
		}

		public void set_lucene_score(String _lucene_score) {
			this._lucene_score = _lucene_score;
		}

		public String getStat_evaluation() {
			return stat_evaluation;
		}

		public void setStat_evaluation(String stat_evaluation) {
			this.stat_evaluation = stat_evaluation;
		}

		public String getStat_helps() {
			return stat_helps;
		}

		public void setStat_helps(String stat_helps) {
			this.stat_helps = stat_helps;
		}

		public String getAddress() {
			return address;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		public String getAddtime() {
			return addtime;
		}
		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}
		public String getAlias() {
			return alias;
		}
		public void setAlias(String alias) {
			this.alias = alias;
		}

		public String getName_standard() {
			return name_standard;
		}

		public void setName_standard(String name_standard) {
			this.name_standard = name_standard;
		}

		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}

		public String getUrl() {
			return url;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public String getPinyin() {
			return pinyin;
		}
		public void setPinyin(String pinyin) {
			this.pinyin = pinyin;
		}
		public String getIs_star() {
			return is_star;
		}
		public void setIs_star(String is_star) {
			this.is_star = is_star;
		}
		public String getUser_id() {
			return user_id;
		}
		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
		public String getDoctor_id() {
			return doctor_id;
		}
		public void setDoctor_id(String doctor_id) {
			this.doctor_id = doctor_id;
		}
			public String getDetail() {
			return detail;
		}
		public void setDetail(String detail) {
			this.detail = detail;
		}
		public String getKeysrc() {
			return keysrc;
		}
		public void setKeysrc(String keysrc) {
			this.keysrc = keysrc;
		}
		public String getHospital() {
			return hospital;
		}
		public void setHospital(String hospital) {
			this.hospital = hospital;
		}
		public String getHospital_id() {
			return hospital_id;
		}
		public void setHospital_id(String hospital_id) {
			this.hospital_id = hospital_id;
		}

		public String getGoodat() {
			return goodat;
		}

		public void setGoodat(String goodat) {
			this.goodat = goodat;
		}

		public String getRank() {
			return rank;
		}
		public void setRank(String rank) {
			this.rank = rank;
		}
		public String getPic() {
			return pic;
		}
		public void setPic(String pic) {
			this.pic = pic;
		}
		public String getPhoto() {
			return photo;
		}
		public void setPhoto(String photo) {
			this.photo = photo;
		}
		public String getJob() {
			return job;
		}
		public void setJob(String job) {
			this.job = job;
		}
		public String getTeach() {
			return teach;
		}
		public void setTeach(String teach) {
			this.teach = teach;
		}
		public String getDomain_name() {
			return domain_name;
		}
		public void setDomain_name(String domain_name) {
			this.domain_name = domain_name;
		}


		public String getOff_name() {
			return off_name;
		}
		public void setOff_name(String off_name) {
			this.off_name = off_name;
		}


		public String getGootat_ik() {
			return gootat_ik;
		}

		public void setGootat_ik(String gootat_ik) {
			this.gootat_ik = gootat_ik;
		}


		public String getLatitude() {
			return latitude;
		}
		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}
		public String getLongitude() {
			return longitude;
		}
		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getNature_id() {
			return nature_id;
		}
		public void setNature_id(String nature_id) {
			this.nature_id = nature_id;
		}
		public String getCreate_time() {
			return create_time;
		}
		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}
		public String getUpdate_time() {
			return update_time;
		}
		public void setUpdate_time(String update_time) {
			this.update_time = update_time;
		}

		public String getClick() {
			return click;
		}

		public void setClick(String click) {
			this.click = click;
		}

		public String getHos_name() {
			return hos_name;
		}

		public void setHos_name(String hos_name) {
			this.hos_name = hos_name;
		}

		public String getHos_id() {
			return hos_id;
		}

		public void setHos_id(String hos_id) {
			this.hos_id = hos_id;
		}

		public String getNature() {
			return nature;
		}

		public void setNature(String nature) {
			this.nature = nature;
		}

		public String getTel() {
			return tel;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public String getSecond_depart() {
			return second_depart;
		}

		public void setSecond_depart(String second_depart) {
			this.second_depart = second_depart;
		}

		public String getFirst_depart() {
			return first_depart;
		}

		public void setFirst_depart(String first_depart) {
			this.first_depart = first_depart;
		}

		public String getRank_id_sort() {
			return rank_id_sort;
		}

		public void setRank_id_sort(String rank_id_sort) {
			this.rank_id_sort = rank_id_sort;
		}

		/**
		 * Reads doctor_type, which is declared further down; Java lets methods use instance fields
		 * declared anywhere in the class.
		 */
		public String getDoctor_type() {
			return doctor_type;
		}

		public void setDoctor_type(String doctor_type) {
			this.doctor_type = doctor_type;
		}

		/**
		 * Declared after its accessors, but like the other String fields it is null until
		 * setDoctor_type is called.
		 */
		private String doctor_type;

		public String getIntroduce() {
			return introduce;
		}

		public void setIntroduce(String introduce) {
			this.introduce = introduce;
		}

		public String getRank_id() {
			return rank_id;
		}

		public void setRank_id(String rank_id) {
			this.rank_id = rank_id;
		}

	/**
	 * The accessor names keep the field's lowercase m, giving getmType and setmType.
	 */
	public int getmType() {
		return mType;
	}

	public void setmType(int mType) {
		this.mType = mType;
	}

	public String getClinicid() {
		return clinicid;
	}

	public void setClinicid(String clinicid) {
		this.clinicid = clinicid;
	}

	public String getHopsital() {
		return hopsital;
	}

	public void setHopsital(String hopsital) {
		this.hopsital = hopsital;
	}

	public String getDoc_clinic() {
		return doc_clinic;
	}

	public void setDoc_clinic(String doc_clinic) {
		this.doc_clinic = doc_clinic;
	}

	public String getClinic() {
		return clinic;
	}

	public void setClinic(String clinic) {
		this.clinic = clinic;
	}

	public String getExpert_id() {
		return expert_id;
	}

	public void setExpert_id(String expert_id) {
		this.expert_id = expert_id;
	}

	public String getHos_level() {
		return hos_level;
	}

	public void setHos_level(String hos_level) {
		this.hos_level = hos_level;
	}

	public String getReply_id() {
		return reply_id;
	}

	public void setReply_id(String reply_id) {
		this.reply_id = reply_id;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getDoc_id() {
		return doc_id;
	}

	public void setDoc_id(String doc_id) {
		this.doc_id = doc_id;
	}

	public String getDoc_name() {
		return doc_name;
	}

	public void setDoc_name(String doc_name) {
		this.doc_name = doc_name;
	}


	public String getDoc_photo() {
		return doc_photo;
	}

	public void setDoc_photo(String doc_photo) {
		this.doc_photo = doc_photo;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing items through the result
	 * changes this object's list.
	 */
	public ArrayList<SearchResultData.Doc_tel_fee_json> getDoc_tel_fee_json() {
		return doc_tel_fee_json;
	}

	/**
	 * Keeps the caller's list by reference; later changes the caller makes to that list show up
	 * here too.
	 */
	public void setDoc_tel_fee_json(ArrayList<SearchResultData.Doc_tel_fee_json> doc_tel_fee_json) {
		this.doc_tel_fee_json = doc_tel_fee_json;
	}

	public SearchResultData.Doc_im_price_json getDoc_im_price_json() {
		return doc_im_price_json;
	}

	/**
	 * Stores the given object by reference; passing null clears it.
	 */
	public void setDoc_im_price_json(SearchResultData.Doc_im_price_json doc_im_price_json) {
		this.doc_im_price_json = doc_im_price_json;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getService_num() {
		return service_num;
	}

	public void setService_num(String service_num) {
		this.service_num = service_num;
	}

	public String getOld_id() {
		return old_id;
	}

	public void setOld_id(String old_id) {
		this.old_id = old_id;
	}

	public String getImage_text_consult_count() {
		return image_text_consult_count;
	}

	public void setImage_text_consult_count(String image_text_consult_count) {
		this.image_text_consult_count = image_text_consult_count;
	}

	public String getOld_hospital_id() {
		return old_hospital_id;
	}

	public void setOld_hospital_id(String old_hospital_id) {
		this.old_hospital_id = old_hospital_id;
	}

	/**
	 * Like image_text_consult_count, a count held as text.
	 */
	public String getRegistor_count() {
		return registor_count;
	}

	public void setRegistor_count(String registor_count) {
		this.registor_count = registor_count;
	}

	public String getDoctor_count() {
		return doctor_count;
	}

	public void setDoctor_count(String doctor_count) {
		this.doctor_count = doctor_count;
	}

	public String getDepart_count() {
		return depart_count;
	}

	public void setDepart_count(String depart_count) {
		this.depart_count = depart_count;
	}

	/**
	 * province_id and province, like city_id and city, are set separately; setting an id does not
	 * fill its name.
	 */
	public String getProvince_id() {
		return province_id;
	}

	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
