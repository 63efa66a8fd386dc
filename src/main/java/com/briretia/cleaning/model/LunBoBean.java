/*
 * Holds one carousel entry: its image plus content, url and itemid, of which type picks the one
 * that matters; type is kept as a String, so its codes are text, not numbers.
 */
package com.briretia.cleaning.model;

/**
 * 轮播图. type: 2 content 文章, 3 url 网页, 4 itemid 课程, 5 itemid 公告
 */
public class LunBoBean {

	private String image;
	private String type;
	private String content;
	private String url;
	private String itemid;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getItemid() {
		return itemid;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}
}
