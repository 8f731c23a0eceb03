/*
 * Holds three String values (wageDays, restDays, restMaxValue) with plain getters and setters.
 * Nothing converts them to numbers or checks one against another.
 */
package com.velvenor.managebuilding.entity;

/**
 * 调休请求类
 *
 */
public class OffDaysContent {

	private String wageDays;
	private String restDays;
	private String restMaxValue;
	public String getWageDays() {
		return wageDays;
	}
	public void setWageDays(String wageDays) {
		this.wageDays = wageDays;
	}
	public String getRestDays() {
		return restDays;
	}
	public void setRestDays(String restDays) {
		this.restDays = restDays;
	}
	public String getRestMaxValue() {
		return restMaxValue;
	}
	public void setRestMaxValue(String restMaxValue) {
		this.restMaxValue = restMaxValue;
	}
	
	
}
