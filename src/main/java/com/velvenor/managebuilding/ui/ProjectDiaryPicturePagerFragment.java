/*
 * Shows a swipeable gallery of a diary entry's pictures and lets the user mark the visible one as
 * a brochure image on the server. The caller packs the picture list and the start index into
 * mBaseParams with buildParams, and onCreate unpacks them before initView reads them.
 * currentPosition is shared by the page listener, the button label and the update request, so the
 * button always acts on the page in view. A successful update writes the remark back into the
 * in-memory entity, so swiping away and back still shows the new state.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectStageEventsFilesub;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;

public class ProjectDiaryPicturePagerFragment extends BaseFragment {
    @BindView(R.id.vp_pics)
    ViewPager vpPics;
    @BindView(R.id.tv_current_page)
    TextView tvCurrentPage;
    @BindView(R.id.tv_sum_page)
    TextView tvSumPage;
    @BindView(R.id.btn_set)
    Button mBtnSet;
    /**
     * List handed in by the caller; it must be non-empty and currentPosition must be in range,
     * because initView reads an element straight away.
     */
    private ArrayList<ProjectStageEventsFilesub> pictureFiles;
    private int currentPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("图片查看");
        pictureFiles = (ArrayList) mBaseParams.getItem();
        // The code slot carries the index as text: buildParams(files, 2, ...) stores "2", which
        // parses back to 2, and 0 is passed as the fallback.
        currentPosition = MyStringUtil.parseIntOr(mBaseParams.getCode(), 0);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_activity_project_diary_picture_pager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The button shows only when the readOnly flag is true; buildParams fills that flag from
        // its isEdit argument.
        mBtnSet.setVisibility(mBaseParams.isReadOnly() ? View.VISIBLE : View.GONE);
        // The label must match the starting picture before any page change fires.
        refreshSetButton(pictureFiles.get(currentPosition).getRemark());
        mBtnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAsBrochure();
            }
        });

        // Display is one-based: index 2 shows "3".
        tvCurrentPage.setText(currentPosition + 1 + "");
        tvSumPage.setText(pictureFiles.size() + "");
        // A limit equal to the list size keeps every built page retained rather than destroyed
        // when it scrolls off, at a memory cost that grows with the list.
        vpPics.setOffscreenPageLimit(pictureFiles.size());

        FragmentManager fragmentManager = getChildFragmentManager();
        // A PictureFragment is built per file path under the child fragment manager, so the pages
        // follow this fragment's lifecycle.
        vpPics.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return PictureFragment.newInstance(pictureFiles.get(position).getFilePath());
            }

            @Override
            public int getCount() {
                return pictureFiles.size();
            }
        });

        vpPics.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeping currentPosition in step here is what makes setAsBrochure target the
                // visible picture.
                currentPosition = position;
                tvCurrentPage.setText(position + 1 + "");
                refreshSetButton(pictureFiles.get(position).getRemark());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        vpPics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The jump to the start index comes last, after the adapter and page listener are in
        // place.
        vpPics.setCurrentItem(currentPosition);
    }

    /**
     * fileSub is captured at tap time, so the success branch updates the picture that was tapped
     * even if the user swiped meanwhile, while the button refresh reads whichever page is now in
     * view.
     */
    private void setAsBrochure() {
        final ProjectStageEventsFilesub fileSub = pictureFiles.get(currentPosition);
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEventsFilesub/updateById.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", fileSub.getId());
        params.putParam("remark", "Brochure");
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                // A result of 1 counts as success; anything else shows the server's message.
                if (1 == base.getResult()) {
                    ToastUtil.showToast("设置宣传图成功");
                    fileSub.setRemark("Brochure");
                    refreshSetButton(pictureFiles.get(currentPosition).getRemark());
                } else {
                    ToastUtil.showFailureToast(base.getMessage());
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });

    }

    /**
     * Label and colour both hinge on whether the remark matches "Brochure" under
     * equalsTrimmedIgnoreCase: colour A3 when it is already set, A1 otherwise.
     */
    private void refreshSetButton(String remark) {
        mBtnSet.setText(MyStringUtil.equalsTrimmedIgnoreCase("Brochure", remark) ? "已设置" : "设为宣传图片");
        mBtnSet.setTextColor(getResources().getColor(MyStringUtil.equalsTrimmedIgnoreCase("Brochure", remark)
                ? R.color.A3 : R.color.A1));
    }

    /**
     * List goes into item, index into code as a decimal string and isEdit into readOnly; onCreate
     * and initView read them back from the same slots.
     */
    public static BaseParams buildParams(ArrayList<ProjectStageEventsFilesub> fileSubs, int currentPosition, boolean isEdit) {
        BaseParams params = new BaseParams();
        params.setItem(fileSubs);
        params.setCode(currentPosition + "");
        params.setReadOnly(isEdit);
        return params;
    }
}
