package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the dynamic display configuration: each row carries the form configuration as JSON text (contentApp).
 */
public class ConfigOrignal {
    private ArrayList<ConfigOrignal.ConfigModel> rows;

    public ArrayList<ConfigOrignal.ConfigModel> getRows() {
        return rows;
    }

    /**
     * One configuration row; contentApp is the JSON text of its field list.
     */
    public static class ConfigModel implements Serializable {
        private String contentApp;

        public String getContentApp() {
            return contentApp;
        }

        public void setContentApp(String contentApp) {
            this.contentApp = contentApp;
        }
    }
}
