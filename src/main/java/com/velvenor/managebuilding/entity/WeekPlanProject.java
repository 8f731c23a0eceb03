package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;
import java.io.Serializable;

/**
 * List reply of the projects a week plan can refer to.
 */
public class WeekPlanProject extends BaseOriginal<WeekPlanProject.Project> {

    /**
     * A project: name, party A, registration date and status.
     */
    public static class Project implements Serializable {
        private String projectName;
        private String partaName;
        private String regDate;
        private String dataStatus;

        public String getProjectName() {
            return projectName;
        }

        public String getPartaName() {
            return partaName;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getDataStatus() {
            return dataStatus;
        }
    }
}
