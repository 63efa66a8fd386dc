/*
 * Request or loss order for materials, holding type and state codes, the people involved,
 * timestamps kept as text, and two nested lists: the goods ordered and the auditors.
 * ToolApplyListFragment fills a list of these from the server response and passes each one's id to
 * the detail screen. Every field has a plain getter and setter with no checks. OrderUserBean
 * carries only a name and a head image per auditor.
 */
package com.briretia.cleaning.ui.tools.bean;

import com.briretia.cleaning.model.BaseBean;
import com.briretia.cleaning.model.UserBean;

import java.util.List;

/**
 * 物料申领/报损单
 */
public class ToolApplyBean extends BaseBean {

    /**
     * 1 申领 2 报损
     */
    private int type;
    /**
     * 1 待审核 2 已同意待确认
     */
    private int state;
    /**
     * Order number meant for display; it is separate from the id inherited through BaseBean, which
     * the list screen sends as orderId.
     */
    private String orderNo;
    private String projectName;
    /**
     * 申请人
     */
    private String userId;
    /**
     * Flat copies of the applicant's name and image; userInfoEntity may hold the same person in
     * nested form.
     */
    private String userName;
    private String userHeader;
    /**
     * 审核人
     */
    private String auditorIds;
    /**
     * 期望交付日期 yyyy-MM-dd HH:mm:ss
     */
    private String deliveryTime;
    /**
     * Creation time as text, like the other times, so sorting by it needs parsing first.
     */
    private String createDate;
    /**
     * 审核时间
     */
    private String throughTime;
    /**
     * 确认时间
     */
    private String checkTime;
    /**
     * 申请人信息
     */
    private UserBean userInfoEntity;
    /**
     * Goods in the order; null until set, so callers check it before iterating.
     */
    private List<OrderGoodBean> orderGoodsEntityList;
    /**
     * 审核人
     */
    private List<OrderUserBean> orderUserEntityList;

    /**
     * Returns 1 or 2 according to the field note, and 0 if never set, which matches neither type.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 0 when unset; any state other than 1 and 2 has no documented meaning here.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public String getAuditorIds() {
        return auditorIds;
    }

    /**
     * Kept as one String; splitting out several auditor ids is left to the reader.
     */
    public void setAuditorIds(String auditorIds) {
        this.auditorIds = auditorIds;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * Expects the yyyy-MM-dd HH:mm:ss text noted on the field, but stores the value without
     * validating it.
     */
    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getThroughTime() {
        return throughTime;
    }

    public void setThroughTime(String throughTime) {
        this.throughTime = throughTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public UserBean getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserBean userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }

    /**
     * Returns the list itself, so changes a caller makes to it also change this order.
     */
    public List<OrderGoodBean> getOrderGoodsEntityList() {
        return orderGoodsEntityList;
    }

    public void setOrderGoodsEntityList(List<OrderGoodBean> orderGoodsEntityList) {
        this.orderGoodsEntityList = orderGoodsEntityList;
    }

    /**
     * Auditors with a name and head image only; their ids are held separately in auditorIds.
     */
    public List<OrderUserBean> getOrderUserEntityList() {
        return orderUserEntityList;
    }

    public void setOrderUserEntityList(List<OrderUserBean> orderUserEntityList) {
        this.orderUserEntityList = orderUserEntityList;
    }

    /**
     * Static, so instances need no enclosing ToolApplyBean.
     */
    public static class OrderUserBean {
        private String userName;
        private String headImage;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }
}
