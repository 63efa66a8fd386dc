/*
 * Holds one user's profile as the server sends it: identity and role, contact and address, bank
 * and ID details, job details and free text. It extends BaseBean, so the inherited id and its own
 * userId are two separate fields. The int fields read 0 when absent, which for type lies outside
 * its listed codes, while String fields stay null.
 */
package com.briretia.cleaning.model;

/**
 * 用户信息. type: 1 项目经理, 2 监督员, 3 主管, 4 清洁员
 */
public class UserBean extends BaseBean {

	private String userId;
	private String realName;
	private String phone;
	private String headerImage;
	/**
	 * sex is an int with no codes defined here; it reads 0 when the answer leaves it out.
	 */
	private int sex;
	private int type;
	/**
	 * jpushSequence is an int and, like the other ints, reads 0 when absent.
	 */
	private int jpushSequence;
	private String token;
	private String ability;
	private String address;
	/**
	 * The address is split into province, city and area names, each held as its own text next to
	 * the free address line.
	 */
	private String provinceName;
	private String cityName;
	private String areaName;
	/**
	 * Bank card, bank phone and ID card numbers are Strings, so leading zeros and letters stay
	 * exactly as sent.
	 */
	private String bankCardNo;
	private String bankOfDeposit;
	private String bankPhone;
	private String idCardNumber;
	private String workNum;
	private String contactsName;
	private String contactsPhone;
	/**
	 * birthdate is kept as the server's text and is not parsed here, so its format is whatever the
	 * server sends.
	 */
	private String birthdate;
	private String companyName;
	private String roleName;
	/**
	 * The two flags differ in type: isCertification is text while isScore is an int that reads 0
	 * when absent.
	 */
	private String isCertification;
	private int isScore;
	/**
	 * salary, socialSecurity and fullTime are held as text, not as numbers or booleans.
	 */
	private String salary;
	private String state;
	private String socialSecurity;
	private String fullTime;
	/**
	 * remark, workExperience and projectExperience are free text with no length limit in this
	 * class.
	 */
	private String remark;
	private String workExperience;
	private String projectExperience;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getHeaderImage() {
		return headerImage;
	}

	public void setHeaderImage(String headerImage) {
		this.headerImage = headerImage;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getJpushSequence() {
		return jpushSequence;
	}

	public void setJpushSequence(int jpushSequence) {
		this.jpushSequence = jpushSequence;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getAbility() {
		return ability;
	}

	public void setAbility(String ability) {
		this.ability = ability;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public String getBankOfDeposit() {
		return bankOfDeposit;
	}

	public void setBankOfDeposit(String bankOfDeposit) {
		this.bankOfDeposit = bankOfDeposit;
	}

	public String getBankPhone() {
		return bankPhone;
	}

	public void setBankPhone(String bankPhone) {
		this.bankPhone = bankPhone;
	}

	public String getIdCardNumber() {
		return idCardNumber;
	}

	public void setIdCardNumber(String idCardNumber) {
		this.idCardNumber = idCardNumber;
	}

	public String getWorkNum() {
		return workNum;
	}

	public void setWorkNum(String workNum) {
		this.workNum = workNum;
	}

	public String getContactsName() {
		return contactsName;
	}

	public void setContactsName(String contactsName) {
		this.contactsName = contactsName;
	}

	public String getContactsPhone() {
		return contactsPhone;
	}

	public void setContactsPhone(String contactsPhone) {
		this.contactsPhone = contactsPhone;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getIsCertification() {
		return isCertification;
	}

	public void setIsCertification(String isCertification) {
		this.isCertification = isCertification;
	}

	public int getIsScore() {
		return isScore;
	}

	public void setIsScore(int isScore) {
		this.isScore = isScore;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getSocialSecurity() {
		return socialSecurity;
	}

	public void setSocialSecurity(String socialSecurity) {
		this.socialSecurity = socialSecurity;
	}

	public String getFullTime() {
		return fullTime;
	}

	public void setFullTime(String fullTime) {
		this.fullTime = fullTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getWorkExperience() {
		return workExperience;
	}

	public void setWorkExperience(String workExperience) {
		this.workExperience = workExperience;
	}

	public String getProjectExperience() {
		return projectExperience;
	}

	public void setProjectExperience(String projectExperience) {
		this.projectExperience = projectExperience;
	}
}
