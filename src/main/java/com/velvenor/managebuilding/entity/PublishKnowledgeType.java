package com.velvenor.managebuilding.entity;

import java.util.List;

/**
 * Reply of the knowledge kind tree: its entries, each a name and the kind code (customAttrs).
 */
public class PublishKnowledgeType {
    private List<KnowLedgeTypeDetail> knowledgeKindList;

    public List<KnowLedgeTypeDetail> getKnowledgeKindList() {
        return knowledgeKindList;
    }

    public static class KnowLedgeTypeDetail {
        private String name;
        private String customAttrs;

        public String getName() {
            return name;
        }

        public String getCustomAttrs() {
            return customAttrs;
        }
    }
}
