/*
 * Hosts the project detail screen and picks the recommendation detail or the plain project detail
 * from the remark in the inherited base params. buildParams lets callers pack a remark and a
 * project into those params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RProjectListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;

/**
 * 我的项目详情
 */
public class MyProjectDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        BaseFragment fragment;
        // The remark is compared after trimming and ignoring case, so " Recommend " also selects
        // the recommendation view.
        if(MyStringUtil.equalsTrimmedIgnoreCase("recommend",mBaseParams.getRemark())){
            fragment = new MyProjectRecommendDetailFragment();
        }else{
            fragment = new MyProjectDetailFragment();
        }
        // 如果mBaseParam.getRemark()是recommend则显示推荐信息否则显示项目信息
        return BaseFragment.newInstance(mBaseParams,fragment);
    }
    /**
     * The project is stored as the generic item; MyProjectDetailFragment reads it back and
     * substitutes an empty project if it is not an RProjectListMain.
     */
    public static BaseParams buildParams(String remark,RProjectListMain projectListMain) {
        BaseParams baseParams = new BaseParams();
        baseParams.setRemark(remark);
        baseParams.setItem(projectListMain);
        return baseParams;
    }
}
