/*
 * Binds BaseOriginal to the nested storage type and adds nothing else; the nested class is static,
 * so storages can be created without an outer reply object.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;
import java.io.Serializable;

/**
 * List reply of storages.
 */
public class WareHouseOriginal extends BaseOriginal<WareHouseOriginal.WareHouseContent> {
    /**
     * A storage.
     */
    public static class WareHouseContent implements Serializable {
        /**
         * storageId and storageName are set independently, and nothing keeps them in step.
         */
        private String storageId;
        private String storageName;

        public String getStorageId() {
            return storageId;
        }

        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }
    }
}
