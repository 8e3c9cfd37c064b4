/*
 * Holds the Notice_List answer as parsed: result wraps one page, whose data list carries one
 * NoticeData per notice with its id, title, HTML content, link, image, read flag and creation
 * time. The three classes expose only getters, so nothing shown here changes a notice after it is
 * filled in.
 */
package com.drarivan.live.app.main.systemnotify.bean;

import com.drarivan.live.app.main.bean.CommonBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of Notice_List: one page of system notices, each with whether this user has read it.
 */
public class NoticeBean extends CommonBean implements Serializable {
    /**
     * No default is set, so getResult returns null when no page was filled in, and getData
     * likewise returns null when the page has no list.
     */
    private NoticePage result;

    public NoticePage getResult() {
        return result;
    }

    public static class NoticePage implements Serializable {
        private List<NoticeData> data;

        public List<NoticeData> getData() {
            return data;
        }
    }

    /**
     * isRead is 0 while unread. createTime is "yyyy-MM-ddTHH:mm:ss…"; noticeContent is HTML.
     */
    public static class NoticeData implements Serializable {
        private String noticeId;
        private String noticeTitle;
        private String noticeContent;
        private String linkUrl;
        private String imgUrl;
        /**
         * A primitive int starts at 0, so a notice whose answer leaves isRead out reads as unread.
         */
        private int isRead;
        /**
         * Kept as the raw string; nothing here parses the date, so any formatting for display
         * happens where it is shown.
         */
        private String createTime;

        public String getNoticeId() {
            return noticeId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
