/*
 * Holds the settings for one list screen in a single mutable bean: a title and url string, a list
 * type and a next-status code, a search string, the adapter, and maps plus a class object for a
 * follow-up step. Both refresh flags start true; every other field starts at its Java default
 * (null, 0 or false) until its setter runs.
 */
package com.briretia.cleaning.model;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

public class BaseAdapterDataBean extends BaseBean{

	private String title;//标题
	private String urls;//地址
	private int listType;
	private int nextStatus;
	/**
	 * Starts true, so a new bean reports isFresh() true until setFresh(false) is called.
	 */
	private boolean isFresh=true;
	private boolean isRefreshTopNumber=true;
	
	/**
	 * Raw BaseQuickAdapter and raw Map types are stored, so nothing here checks element or key
	 * types; whoever reads them has to cast.
	 */
	private BaseQuickAdapter adapter;
	private Map mapFrom;
	/**
	 * Any class object can be stored; the field stays null until setClsNext is called.
	 */
	private Class<?> clsNext;
	private Map mapNext;

	private String searchContent;
	
	public boolean isRefreshTopNumber() {
		return isRefreshTopNumber;
	}

	public void setRefreshTopNumber(boolean refreshTopNumber) {
		isRefreshTopNumber = refreshTopNumber;
	}

	public String getSearchContent() {
		return searchContent;
	}

	public void setSearchContent(String searchContent) {
		this.searchContent = searchContent;
	}

	public int getListType() {
		return listType;
	}

	public void setListType(int listType) {
		this.listType = listType;
	}

	public BaseQuickAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(BaseQuickAdapter adapter) {
		this.adapter = adapter;
	}

	public Map getMapFrom() {
		return mapFrom;
	}

	public void setMapFrom(Map mapFrom) {
		this.mapFrom = mapFrom;
	}

	public String getUrls() {
		return urls;
	}

	public void setUrls(String urls) {
		this.urls = urls;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Class<?> getClsNext() {
		return clsNext;
	}

	public void setClsNext(Class<?> clsNext) {
		this.clsNext = clsNext;
	}

	public Map getMapNext() {
		return mapNext;
	}

	public void setMapNext(Map mapNext) {
		this.mapNext = mapNext;
	}

	public boolean isFresh() {
		return isFresh;
	}

	public void setFresh(boolean fresh) {
		isFresh = fresh;
	}

	public int getNextStatus() {
		return nextStatus;
	}

	public void setNextStatus(int nextStatus) {
		this.nextStatus = nextStatus;
	}

}
