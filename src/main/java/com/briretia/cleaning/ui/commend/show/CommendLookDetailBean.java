/*
 * Holds one person's row of the evaluation table; ScrollablePanelAdapter shows userName in the
 * first column and total in the last, and total reads 0 until set since nothing here fills it from
 * list.
 */
package com.briretia.cleaning.ui.commend.show;

import java.util.List;

/**
 * 月度评价详情：一个人的各项得分，顺序与评价项一致
 */
public class CommendLookDetailBean {

    private String userName;
    private List<ListBean> list;
    /**
     * 各项得分之和，本地计算
     */
    private int total;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One item's score as an int; a missing score reads 0.
     */
    public static class ListBean {
        private int score;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
