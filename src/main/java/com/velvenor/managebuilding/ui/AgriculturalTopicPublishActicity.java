/*
 * Builds the topic publish screen from three intent extras: forum type, task id and expert, any of
 * which may be absent. The expert list puts only the type and the expert, so a launch from there
 * passes a null task id.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumType;
import com.velvenor.managebuilding.entity.Expert;

public class AgriculturalTopicPublishActicity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        CompanyForumType type = (CompanyForumType) getIntent().getSerializableExtra
                        (AgriculturalTopicPublishFragment.extraForumType);
        String taskid=getIntent().getStringExtra(AgriculturalTopicPublishFragment.extraType);
        Expert expert = (Expert) getIntent().getSerializableExtra(AgriculturalTopicPublishFragment.extraFrom);
        return AgriculturalTopicPublishFragment.newInstance8(type,expert,taskid);
    }

}
