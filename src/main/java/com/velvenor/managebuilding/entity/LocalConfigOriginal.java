package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Field configuration list of a form (from ConfigOrignal.ConfigModel.contentApp).
 */
public class LocalConfigOriginal {
    private ArrayList<LocalConfigOriginal.LocalConfigModel> rows;

    public ArrayList<LocalConfigOriginal.LocalConfigModel> getRows() {
        return rows;
    }

    /**
     * One form field: its field name, title, editor, and whether it is hidden, editable, read-only or required.
     */
    public static class LocalConfigModel implements Serializable {
        private String title;
        private String field;
        private boolean ifedit;
        private boolean hidden;
        private String editor;
        private String ifReadOnly;
        private String ifRequired;

        public String getTitle() {
            return title;
        }

        public String getField() {
            return field;
        }

        public boolean isIfedit() {
            return ifedit;
        }

        public boolean isHidden() {
            return hidden;
        }

        public String getEditor() {
            return editor;
        }

        public String getIfReadOnly() {
            return ifReadOnly;
        }

        public String getIfRequired() {
            return ifRequired;
        }
    }
}
