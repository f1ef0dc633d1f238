/*
 * Holds an int code, a msg and a UserSinginInfo with sign-in fields, plus toString methods that
 * print every field.
 */
package com.caldenex.askxywy.model.entity;

public class UserSignInEntity {

	private int code;
	private String msg;
	private UserSinginInfo data;

	public void setCode(int code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setData(UserSinginInfo data) {
		this.data = data;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public UserSinginInfo getData() {
		return data;
	}

	/**
	 * Builds the text by concatenation, so a null msg or data prints as null and a non-null data
	 * prints through UserSinginInfo.toString; the msg value follows the label msgn=.
	 */
	@Override
	public String toString() {
		return "UserSignInEntity{" +
				"code=" + code +
				", msgn='" + msg + '\'' +
				", data=" + data +
				'}';
	}

	/**
	 * An inner, non-static class, so creating one needs an enclosing UserSignInEntity instance.
	 */
	public class UserSinginInfo {

		private String today_if_signin;
		private String continuous_signin_days;
		private String date;
		/**
		 * The two point fields are ints and read 0 when never set; the flag, day count and date
		 * are Strings that start null.
		 */
		private int user_point_total;
		private int today_get_point;

		public void setToday_if_signin(String today_if_signin) {
			this.today_if_signin = today_if_signin;
		}

		public void setContinuous_signin_days(String continuous_signin_days) {
			this.continuous_signin_days = continuous_signin_days;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public void setUser_point_total(int user_point_total) {
			this.user_point_total = user_point_total;
		}

		public void setToday_get_point(int today_get_point) {
			this.today_get_point = today_get_point;
		}

		public String getToday_if_signin() {
			return today_if_signin;
		}

		public String getContinuous_signin_days() {
			return continuous_signin_days;
		}

		public String getDate() {
			return date;
		}

		public int getUser_point_total() {
			return user_point_total;
		}

		public int getToday_get_point() {
			return today_get_point;
		}

		/**
		 * Quotes the String fields and prints the ints bare, so a null string shows as 'null'
		 * inside quotes.
		 */
		@Override
		public String toString() {
			return "UserSinginInfo{" +
					"today_if_signin='" + today_if_signin + '\'' +
					", continuous_signin_days='" + continuous_signin_days + '\'' +
					", date='" + date + '\'' +
					", user_point_total=" + user_point_total +
					", today_get_point=" + today_get_point +
					'}';
		}
	}
}
