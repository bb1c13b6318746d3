package com.lanberia.library_base.feedback.bean;

import java.util.List;

/**
 * A page of feedback and the cursor of the next page.
 */
public class DTOFeedbackList {

    private String nextData;
    private List<DTOFeedbackListData> feedback;

    public String getNextData() {
        return nextData;
    }

    public List<DTOFeedbackListData> getFeedback() {
        return feedback;
    }

    /**
     * One feedback (its text, the answer, when it was sent), or with item type 1000 the form
     * at the head of the list.
     */
    public static class DTOFeedbackListData {

        private int itemType;
        private String content;
        private String reply;
        private String time;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getContent() {
            return content;
        }

        public String getReply() {
            return reply;
        }

        public String getTime() {
            return time;
        }
    }
}
