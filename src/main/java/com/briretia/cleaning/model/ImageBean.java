/*
 * Carries one image reference as an image string, a path and a drawable int, plus a location flag.
 * The three-argument constructor sets id, path and drawable, and leaves image null and the flag
 * false.
 */
package com.briretia.cleaning.model;

public class ImageBean extends BaseBean{

	private String image;
	private String path;
	private boolean isLocation;
	private int drawable;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public boolean isLocation() {
		return isLocation;
	}



	public void setLocation(boolean location) {
		isLocation = location;
	}

	public int getDrawable() {
		return drawable;
	}

	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public ImageBean(){

	}

	public ImageBean(String id, String path, int drawable){
		this.id = id;
		this.path = path;
		this.drawable = drawable;
	}
}
