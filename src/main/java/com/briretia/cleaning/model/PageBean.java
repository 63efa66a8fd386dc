package com.briretia.cleaning.model;

import java.util.List;

/**
 * One page of a paged list: {"total", "list"}. list keeps the raw rows for
 * GsonUtil.convertListMap2ListBean.
 */
public class PageBean {

	private int total;
	private List<Object> list;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<Object> getList() {
		return list;
	}

	public void setList(List<Object> list) {
		this.list = list;
	}
}
