/*
 * Carries an int status and a list of OnlineConsultationModular items. It is marked Serializable
 * but declares no serialVersionUID, so the JVM derives one from the class shape.
 */
package com.caldenex.askxywy.model.entity;

import java.io.Serializable;
import java.util.List;

public class OnlineConsultationConsultation implements Serializable{
	private int status;
	private List<OnlineConsultationModular> data;
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public List<OnlineConsultationModular> getData() {
		return data;
	}
	public void setData(List<OnlineConsultationModular> data) {
		this.data = data;
	}
}
