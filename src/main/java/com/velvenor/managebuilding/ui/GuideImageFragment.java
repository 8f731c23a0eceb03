/*
 * Shows the fixed image1 drawable in the GestureImageView of fragment_image, sized to fill its
 * parent.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.widget.GestureImageView;

public class GuideImageFragment extends BaseFragment {

    /**
     * @param savedInstanceState 恢复状态的bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * @param inflater           布局解析器
     * @param container          父容器
     * @param savedInstanceState bundle
     * @return 页面布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 将布局页面转成视图作为根视图
        View mView = inflater.inflate(R.layout.fragment_image, container, false);
        // Fails if fragment_image has no iv_guide, or if that view is not a GestureImageView.
        GestureImageView iv = (GestureImageView) mView.findViewById(R.id.iv_guide);
        // These LinearLayout params assume that iv_guide's direct parent is a LinearLayout; under
        // another parent type, laying out the view would fail on them.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(lp);
        // The same image is shown every time; nothing here reads arguments to pick another.
        iv.setImageResource(R.drawable.image1);
        return mView;
    }

}
