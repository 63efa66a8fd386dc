/*
 * Describes a city record with a name, a parent id and extra fields such as capital, hot flag and
 * freight text. Through IPickerViewData it gives a picker view the city's name as the label to
 * show.
 */
package com.briretia.cleaning.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * <p>类描述：城市Model类</p>
 */
@SuppressWarnings("unused")
public class CityBean extends BaseBean implements IPickerViewData {
	private String name;
	private String capital;
	private int open;
	private long pid;
	private int isHot;
	private String freight;
	private String freightInstruction;



	/**
	 * The inherited id field is filled with a String, so the int is turned into text by
	 * concatenation; for example id 42 becomes "42". Every field other than id, name and pid keeps
	 * its default of null or 0.
	 */
	public CityBean(int id,
			  String name,
			   long pid) {
		this.id = id+"";
        this.name = name;
        this.pid = pid;
	}


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCapital() {
		return capital;
	}

	public void setCapital(String capital) {
		this.capital = capital;
	}

	public int getOpen() {
		return open;
	}

	public void setOpen(int open) {
		this.open = open;
	}

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public int getIsHot() {
		return isHot;
	}

	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}

	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getFreightInstruction() {
		return freightInstruction;
	}

	public void setFreightInstruction(String freightInstruction) {
		this.freightInstruction = freightInstruction;
	}

	/**
	 * The label is the name field itself, so a city whose name is null gives the picker a null
	 * label.
	 */
	@Override
	public String getPickerViewText() {
		return name;
	}
}
