package com.velvenor.managebuilding.entity;

import java.util.List;

/**
 * The HISMSG reply (JSON in extradata): the conversation id and a page of its lines, newest
 * first. The GETUNREADMSG reply is a bare array of HistoryListBean.
 */
public class HisMsgres {
    private String spid;
    private List<HistoryListBean> historyList;

    public String getSpid() {
        return spid;
    }

    public List<HistoryListBean> getHistoryList() {
        return historyList;
    }

    /**
     * One line; sendTime is epoch milliseconds.
     */
    public static class HistoryListBean {
        private String content;
        private String speakerId;
        private String speakerName;
        private long sendTime;

        public String getContent() {
            return content;
        }

        public String getSpeakerId() {
            return speakerId;
        }

        public String getSpeakerName() {
            return speakerName;
        }

        public long getSendTime() {
            return sendTime;
        }
    }
}
