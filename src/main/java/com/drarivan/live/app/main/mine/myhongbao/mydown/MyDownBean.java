package com.drarivan.live.app.main.mine.myhongbao.mydown;

import com.drarivan.live.app.main.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of Get_My_Down_List: the users this user invited (first order) and the users they
 * invited (second order). The list getters never return null.
 */
public class MyDownBean extends CommonBean implements Serializable {
    private List<Result> firstOrderUsers;
    private List<Result> secondOrderUsers;

    /**
     * The empty list is created once and kept, so repeated calls return the same list and changes
     * made to it stay on the bean.
     */
    public List<Result> getFirstOrderUsers() {
        if (firstOrderUsers == null) {
            firstOrderUsers = new ArrayList<>();
        }
        return firstOrderUsers;
    }

    public List<Result> getSecondOrderUsers() {
        // Same rule as the first-order list: never null.
        if (secondOrderUsers == null) {
            secondOrderUsers = new ArrayList<>();
        }
        return secondOrderUsers;
    }

    /**
     * Only the display fields of an invited user: nickname, phone and portrait.
     */
    public static class Result implements Serializable {
        private String nickname;
        private String phone;
        private String headImg;

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
