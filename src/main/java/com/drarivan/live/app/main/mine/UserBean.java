package com.drarivan.live.app.main.mine;

import com.drarivan.live.app.main.bean.CommonBean;

import java.io.Serializable;

/**
 * Answer of User_Get_Info: the signed-in user's profile.
 */
public class UserBean extends CommonBean implements Serializable {

    private Result result;

    /**
     * Null when the answer carries no profile. MineFragment skips a null result.
     */
    public Result getResult() {
        return result;
    }

    /**
     * Static, because it is also parsed on its own from the cached profile. nickname is public
     * because UserCodeShowActivity reads the field directly.
     */
    public static class Result implements Serializable {
        public String nickname;
        private String headImg;
        private String phone;
        /**
         * Kept as a string exactly as the server sends it.
         */
        private String uid;

        public String getNickname() {
            return nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getPhone() {
            return phone;
        }

        public String getUid() {
            return uid;
        }
    }
}
