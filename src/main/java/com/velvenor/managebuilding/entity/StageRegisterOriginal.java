package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

import java.io.Serializable;

/**
 * Reply with the registration log entries of a project stage, one StageRegisterContent a row.
 */
public class StageRegisterOriginal extends BaseOriginal<StageRegisterOriginal.StageRegisterContent> {

    /**
     * One registration log entry: its name (the registration time) and its content.
     */
    public static class StageRegisterContent implements Serializable {
        private String logName;
        private String logContent;

        public String getLogName() {
            return logName;
        }

        public void setLogName(String logName) {
            this.logName = logName;
        }

        public String getLogContent() {
            return logContent;
        }

        public void setLogContent(String logContent) {
            this.logContent = logContent;
        }
    }
}
