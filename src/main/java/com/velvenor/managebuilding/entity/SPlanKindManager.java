package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Plan-kind list reply in the platform list style: the dataList of kinds.
 */
public class SPlanKindManager {
    private ArrayList<PlanKind> dataList;

    public ArrayList<PlanKind> getDataList() {
        return dataList;
    }

    /**
     * A plan kind; the chosen one is passed back through an Intent.
     */
    public static class PlanKind implements Serializable {
        private String planKindName;

        public String getPlanKindName() {
            return planKindName;
        }
    }
}
