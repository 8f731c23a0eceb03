package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BusinessRecordDetailParams;

/**
 * 业务工单详情: one business record, to view (type 1), add (type 2) or edit (type 3).
 */
public class BusinessRecordDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new BusinessRecordDetailFragment());
    }

    /**
     * Params for one record: its id (null to add), the parent record's id for a sub-record, the
     * record type's name and dictionary flag, the type, whether it was opened from a read-only
     * list, and the project it belongs to.
     */
    public static BusinessRecordDetailParams createParams(String id, String mainId, String typeName, String typeCode,
                                                          int type, boolean fromReadMenu, String projectId,
                                                          String projectName) {
        BusinessRecordDetailParams params = new BusinessRecordDetailParams();
        params.setId(id);
        params.setMainId(mainId);
        params.setTypeName(typeName);
        params.setTypeCode(typeCode);
        params.setType(type);
        params.setFromReadMenu(fromReadMenu);
        params.setProjectId(projectId);
        params.setProjectName(projectName);
        return params;
    }

    /**
     * The same record's params with another type (3 opens the shown record for editing).
     */
    public static BusinessRecordDetailParams withType(BusinessRecordDetailParams params, int type) {
        return createParams(params.getId(), params.getMainId(), params.getTypeName(), params.getTypeCode(), type,
                params.isFromReadMenu(), params.getProjectId(), params.getProjectName());
    }
}
