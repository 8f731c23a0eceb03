/*
 * Shows a grid of the image files found in the dongyi folder under FileUtil's root directory.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.LookTakeAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class LookTakeFragment  extends BaseFragment{
    @BindView(R.id.lv_first)
    GridView mLvFirst;
    private ArrayList<String> filePaths;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_look_take, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Keeps only paths that FileUtil.isImageFile accepts; a null or empty listing leaves filePaths
     * empty rather than null, so the adapter is given a list either way.
     */
    @Override
    public void initData() {
        super.initData();
        filePaths=new ArrayList<>();
        List<String> list= FileUtil.getFilePaths(FileUtil.getRootDir()+"/dongyi");
        if (list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++){
                String s=list.get(i);
                if(FileUtil.isImageFile(s)){
                    filePaths.add(s);
                }
            }
        }
    }

    /**
     * Uses filePaths from initData and mLvFirst bound in onCreateView, so both must have run
     * first; the adapter shows the list as it stands at this point.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        LookTakeAdapter lookTakeAdapter=new LookTakeAdapter(mActivity,filePaths);
        mLvFirst.setAdapter(lookTakeAdapter);
        lookTakeAdapter.notifyDataSetChanged();
    }
}
