/*
 * Holds one located position as latitude and longitude plus address and city text; the two doubles
 * read 0 until set, so an unset position can't be told from 0,0.
 */
package com.briretia.cleaning.model;

/**
 * 定位信息
 */
public class LocationInfoBean {

	private double latitude;
	private double longitude;
	private String address;
	private String city;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
