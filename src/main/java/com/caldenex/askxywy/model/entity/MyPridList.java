/*
 * Holds a nested result made of an int code, a String msg and a DataEntity payload. The payload
 * groups several sub-objects that each carry a total, and two of them carry more: a list of
 * ListEntity records, or a UserDataEntity. No method computes anything. Every getter returns the
 * field as last stored, and every setter overwrites it without checks, so all validation falls to
 * callers. Callers reach leaf values by chaining, as in getData().getMyjtysl().getList(), and each
 * link stays null until its setter runs, so each step needs a null check.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class MyPridList {

	/**
	 * Primitive, so an instance whose setCode was never called reports 0, which cannot be told
	 * apart from a stored 0.
	 */
	private int code;
	private String msg;

	/**
	 * Null until setData is called; every path into the nested entities passes through this
	 * reference.
	 */
	private DataEntity data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public DataEntity getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	/**
	 * Pure container of references. None is created eagerly, so a fresh DataEntity returns null
	 * from every getter.
	 */
	public static class DataEntity {

		private MydhysEntity mydhys;

		private MyplusEntity myplus;

		private MyquesEntity myques;

		private MyjtyslEntity myjtysl;

		private MyUserEntity myUser;

		private MyQuzEntity myQuz;

		/**
		 * cf and wzyy reuse MyquesEntity, so their total is an int like myques. mydhys, myplus and
		 * new_myques carry String totals instead. A caller summing totals must parse the String
		 * ones and handle null or non-numeric text, where Integer.parseInt throws
		 * NumberFormatException.
		 */
		private MyquesEntity cf;

		private MyquesEntity wzyy;

		/**
		 * Its accessors keep the underscored spelling exactly, as getNew_myques and setNew_myques.
		 */
		private NewMyquesBean new_myques;

		public MydhysEntity getMydhys() {
			return mydhys;
		}

		public MyplusEntity getMyplus() {
			return myplus;
		}

		public MyquesEntity getMyques() {
			return myques;
		}

		public MyjtyslEntity getMyjtysl() {
			return myjtysl;
		}

		public MyUserEntity getMyUser() {
			return myUser;
		}

		public MyQuzEntity getMyQuz() {
			return myQuz;
		}

		public MyquesEntity getCf() {
			return cf;
		}

		public MyquesEntity getWzyy() {
			return wzyy;
		}

		public NewMyquesBean getNew_myques() {
			return new_myques;
		}

		public void setMydhys(MydhysEntity mydhys) {
			this.mydhys = mydhys;
		}

		public void setMyplus(MyplusEntity myplus) {
			this.myplus = myplus;
		}

		public void setMyques(MyquesEntity myques) {
			this.myques = myques;
		}

		public void setMyjtysl(MyjtyslEntity myjtysl) {
			this.myjtysl = myjtysl;
		}

		public void setMyUser(MyUserEntity myUser) {
			this.myUser = myUser;
		}

		public void setMyQuz(MyQuzEntity myQuz) {
			this.myQuz = myQuz;
		}

		public void setCf(MyquesEntity cf) {
			this.cf = cf;
		}

		public void setWzyy(MyquesEntity wzyy) {
			this.wzyy = wzyy;
		}

		public void setNew_myques(NewMyquesBean new_myques) {
			this.new_myques = new_myques;
		}

		/**
		 * total is a String returned exactly as stored, with no parsing and no default other than
		 * null.
		 */
		public static class MydhysEntity {
			private String total;

			public String getTotal() {
				return total;
			}

			public void setTotal(String total) {
				this.total = total;
			}
		}

		public static class MyplusEntity {
			private String total;

			public String getTotal() {
				return total;
			}

			public void setTotal(String total) {
				this.total = total;
			}
		}

		/**
		 * Unlike its String-typed siblings, total here is an int, so an unset value reads as 0
		 * rather than null. This is the type shared by the myques, cf and wzyy fields.
		 */
		public static class MyquesEntity {
			private int total;

			public int getTotal() {
				return total;
			}

			public void setTotal(int total) {
				this.total = total;
			}
		}

		/**
		 * Combines a String total with a list of ListEntity records. Nothing ties the two
		 * together, so total need not equal list.size() and callers should not assume it does.
		 */
		public static class MyjtyslEntity {
			private String total;

			private List<ListEntity> list;

			public String getTotal() {
				return total;
			}

			/**
			 * Returns the stored list itself, not a copy, so changes a caller makes to it are seen
			 * by every other holder of this entity; it is null until setList is called.
			 */
			public List<ListEntity> getList() {
				return list;
			}

			public void setTotal(String total) {
				this.total = total;
			}

			public void setList(List<ListEntity> list) {
				this.list = list;
			}

			/**
			 * Flat record of String fields apart from h_num and is_todaywork, which are ints.
			 * Those two read as 0 when never set, while every String field reads as null.
			 */
			public static class ListEntity {
				private String amount;
				private String assocnum;
				private String category;
				private String discount;
				private String discountid;
				private String docid;
				private String docmobile;
				private String docname;
				private String endtime;
				private int h_num;
				private String hospital;
				private String id;
				private int is_todaywork;
				private String iscomment;
				private String isonline;
				private String job;
				private String mobile;
				private String onlinetime;
				private String orderid;
				private String ordernum;
				private String ordertime;
				private String paytime;
				private String photo;
				private String productid;
				private String special;
				private String status;
				private String status_name;
				private String subject;
				private String subject2;
				private String uid;
				private String wap_url;
				/**
				 * Because of the wildcard element type, elements come back as Object and must be
				 * cast, and nothing except null can be added through this reference.
				 */
				private List<?> assoc_member;

				public String getAmount() {
					return amount;
				}

				public String getAssocnum() {
					return assocnum;
				}

				public String getCategory() {
					return category;
				}

				public String getDiscount() {
					return discount;
				}

				public String getDiscountid() {
					return discountid;
				}

				public String getDocid() {
					return docid;
				}

				public String getDocmobile() {
					return docmobile;
				}

				public String getDocname() {
					return docname;
				}

				public String getEndtime() {
					return endtime;
				}

				public int getH_num() {
					return h_num;
				}

				public String getHospital() {
					return hospital;
				}

				public String getId() {
					return id;
				}

				public int getIs_todaywork() {
					return is_todaywork;
				}

				public String getIscomment() {
					return iscomment;
				}

				public String getIsonline() {
					return isonline;
				}

				public String getJob() {
					return job;
				}

				public String getMobile() {
					return mobile;
				}

				public String getOnlinetime() {
					return onlinetime;
				}

				public String getOrderid() {
					return orderid;
				}

				public String getOrdernum() {
					return ordernum;
				}

				public String getOrdertime() {
					return ordertime;
				}

				public String getPaytime() {
					return paytime;
				}

				public String getPhoto() {
					return photo;
				}

				public String getProductid() {
					return productid;
				}

				public String getSpecial() {
					return special;
				}

				public String getStatus() {
					return status;
				}

				public String getStatus_name() {
					return status_name;
				}

				public String getSubject() {
					return subject;
				}

				public String getSubject2() {
					return subject2;
				}

				public String getUid() {
					return uid;
				}

				public String getWap_url() {
					return wap_url;
				}

				/**
				 * Returns the stored List<?> reference unchanged; it is null when no list was set.
				 */
				public List<?> getAssoc_member() {
					return assoc_member;
				}

				public void setAmount(String amount) {
					this.amount = amount;
				}

				public void setAssocnum(String assocnum) {
					this.assocnum = assocnum;
				}

				public void setCategory(String category) {
					this.category = category;
				}

				public void setDiscount(String discount) {
					this.discount = discount;
				}

				public void setDiscountid(String discountid) {
					this.discountid = discountid;
				}

				public void setDocid(String docid) {
					this.docid = docid;
				}

				public void setDocmobile(String docmobile) {
					this.docmobile = docmobile;
				}

				public void setDocname(String docname) {
					this.docname = docname;
				}

				public void setEndtime(String endtime) {
					this.endtime = endtime;
				}

				public void setH_num(int h_num) {
					this.h_num = h_num;
				}

				public void setHospital(String hospital) {
					this.hospital = hospital;
				}

				public void setId(String id) {
					this.id = id;
				}

				public void setIs_todaywork(int is_todaywork) {
					this.is_todaywork = is_todaywork;
				}

				public void setIscomment(String iscomment) {
					this.iscomment = iscomment;
				}

				public void setIsonline(String isonline) {
					this.isonline = isonline;
				}

				public void setJob(String job) {
					this.job = job;
				}

				public void setMobile(String mobile) {
					this.mobile = mobile;
				}

				public void setOnlinetime(String onlinetime) {
					this.onlinetime = onlinetime;
				}

				public void setOrderid(String orderid) {
					this.orderid = orderid;
				}

				public void setOrdernum(String ordernum) {
					this.ordernum = ordernum;
				}

				public void setOrdertime(String ordertime) {
					this.ordertime = ordertime;
				}

				public void setPaytime(String paytime) {
					this.paytime = paytime;
				}

				public void setPhoto(String photo) {
					this.photo = photo;
				}

				public void setProductid(String productid) {
					this.productid = productid;
				}

				public void setSpecial(String special) {
					this.special = special;
				}

				public void setStatus(String status) {
					this.status = status;
				}

				public void setStatus_name(String status_name) {
					this.status_name = status_name;
				}

				public void setSubject(String subject) {
					this.subject = subject;
				}

				public void setSubject2(String subject2) {
					this.subject2 = subject2;
				}

				public void setUid(String uid) {
					this.uid = uid;
				}

				public void setWap_url(String wap_url) {
					this.wap_url = wap_url;
				}

				/**
				 * Accepts a list of any element type, since List<?> matches every List<T>; the
				 * reference is kept, not copied.
				 */
				public void setAssoc_member(List<?> assoc_member) {
					this.assoc_member = assoc_member;
				}
			}
		}

		/**
		 * Pairs a single UserDataEntity with an int total. Since data is one object rather than a
		 * list, total is a separate number that this class never checks against it.
		 */
		public static class MyUserEntity {

			private UserDataEntity data;
			private int total;

			public UserDataEntity getData() {
				return data;
			}

			public int getTotal() {
				return total;
			}

			public void setData(UserDataEntity data) {
				this.data = data;
			}

			public void setTotal(int total) {
				this.total = total;
			}
		}

		/**
		 * Declared directly inside DataEntity rather than inside MyUserEntity, so code outside
		 * refers to it as DataEntity.UserDataEntity. Most fields are Strings; age and points are
		 * ints and read as 0 when never set.
		 */
		public static class UserDataEntity {
			private String username;
			private String auth_phone_status;
			private String birthday;
			private String nickname;
			private String photo;
			private String live_income;
			private String sex;
			private String today_if_signin;
			private String jkb;
			private int age;
			private int points;

			public String getUsername() {
				return username;
			}

			public String getAuth_phone_status() {
				return auth_phone_status;
			}

			public String getBirthday() {
				return birthday;
			}

			public String getNickname() {
				return nickname;
			}

			public String getPhoto() {
				return photo;
			}

			public String getLive_income() {
				return live_income;
			}

			public String getSex() {
				return sex;
			}

			public int getAge() {
				return age;
			}

			public int getPoints() {
				return points;
			}

			/**
			 * Returned as a String, so any yes/no test on it must compare text, and a null from an
			 * unset field must be handled before calling equals on it.
			 */
			public String getToday_if_signin() {
				return today_if_signin;
			}

			public String getJkb() {
				return jkb;
			}

			public void setUsername(String username) {
				this.username = username;
			}

			public void setAuth_phone_status(String auth_phone_status) {
				this.auth_phone_status = auth_phone_status;
			}

			public void setBirthday(String birthday) {
				this.birthday = birthday;
			}

			public void setNickname(String nickname) {
				this.nickname = nickname;
			}

			public void setPhoto(String photo) {
				this.photo = photo;
			}

			public void setLive_income(String live_income) {
				this.live_income = live_income;
			}

			public void setSex(String sex) {
				this.sex = sex;
			}

			public void setAge(int age) {
				this.age = age;
			}

			public void setPoints(int points) {
				this.points = points;
			}

			public void setToday_if_signin(String today_if_signin) {
				this.today_if_signin = today_if_signin;
			}

			public void setJkb(String jkb) {
				this.jkb = jkb;
			}
		}

		/**
		 * isopen and total are ints defaulting to 0, and url is a String defaulting to null. The
		 * class does not link isopen to whether url is set.
		 */
		public static class MyQuzEntity {
			private int isopen;
			private int total;
			private String url;

			public int getIsopen() {
				return isopen;
			}

			public int getTotal() {
				return total;
			}

			public String getUrl() {
				return url;
			}

			public void setIsopen(int isopen) {
				this.isopen = isopen;
			}

			public void setTotal(int total) {
				this.total = total;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}

		/**
		 * Same shape as MydhysEntity and MyplusEntity, a lone String total, but a distinct type,
		 * so an instance cannot be assigned to either of those fields.
		 */
		public static class NewMyquesBean {
			private String total;

			public String getTotal() {
				return total;
			}

			public void setTotal(String total) {
				this.total = total;
			}
		}
	}
}
