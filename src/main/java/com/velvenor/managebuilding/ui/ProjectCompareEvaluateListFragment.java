/*
 * Shows one project's details in a list header above a paged list of evaluations loaded for that
 * project. The header has the project's name, kind, dates, address, overall figures, photo strip
 * and the user's own star rating. The project comes from mBaseParams. hasEvaluated decides whether
 * tapping the rating row opens the detail screen read-only with saved scores or in submit mode. A
 * successful submit comes back through onActivityResult: updateEvaluate stores the scores in
 * project and the bar, then the list reloads from page one and this activity is marked RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectCompareEvaluateAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectStageEventsFilesub;
import com.velvenor.managebuilding.entity.RProjectEvaluate;
import com.velvenor.managebuilding.entity.RProjectListMain;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectCompareEvaluateListFragment extends BaseListFragment {
    @BindView(R.id.mTvProjectName)
    TextView mTvProjectName;
    @BindView(R.id.mTvProjectKindName)
    TextView mTvProjectKindName;
    @BindView(R.id.mTvBeginWorkDateRequireDate)
    TextView mTvBeginWorkDateRequireDate;
    @BindView(R.id.mTvProjectAddress)
    TextView mTvProjectAddress;
    @BindView(R.id.mSlvTaSelfinfo1)
    MultiLinesViewNew mSlvTaSelfinfo1;
    @BindView(R.id.mLlGallery)
    LinearLayout mLlGallery;
    @BindView(R.id.mLlEvaluate)
    LinearLayout mLlEvaluate;
    @BindView(R.id.mRbWorkEvaluate)
    RatingBar mRbWorkEvaluate;
    @BindView(R.id.mTvEvaluatOverall1)
    TextView mTvEvaluatOverall1;
    @BindView(R.id.mTvEvaluatOverall2)
    TextView mTvEvaluatOverall2;
    @BindView(R.id.mTvEvaluatOverall3)
    TextView mTvEvaluatOverall3;
    @BindView(R.id.mTvEvaluatOverall4)
    TextView mTvEvaluatOverall4;
    private RProjectListMain project;
    private ArrayList<RProjectEvaluate> evaluateList;
    private ProjectCompareEvaluateAdapter adapter;
    /**
     * Chooses the detail mode in openEvaluateDetail. It starts from the project's flag and becomes
     * true after a successful submit.
     */
    private boolean hasEvaluated;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        // A non-RProjectListMain item is replaced by an empty project, so that the getters in the
        // header and the request can still be called.
        project = mBaseParams.getItem() instanceof RProjectListMain ?
                (RProjectListMain) mBaseParams.getItem() : new RProjectListMain();
        // Only "T", trimmed and with case ignored, counts as already evaluated.
        hasEvaluated = MyStringUtil.equalsTrimmedIgnoreCase("T", project.getIfEvaluate());
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.title_evaluate);
        initHeaderView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectEvaluate/getListForApp.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The list request is scoped to the project; with the empty fallback project this is its
        // unset id.
        params.putParam("projectId", project.getId());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<RProjectEvaluate> projectBaseOriginal = new Gson().fromJson(response, new TypeToken<BaseOriginal<RProjectEvaluate>>() {
        }.getType());
        // Created lazily on the first response. The same list object is handed to the adapter, so
        // later changes only need a notify.
        if (evaluateList == null) {
            evaluateList = new ArrayList<>();
        }
        // Page one replaces the contents, for example after refreshFromTop; later pages append.
        if (isPaging() && getCurrentPage() == 1) {
            evaluateList.clear();
        }
        evaluateList.addAll(projectBaseOriginal.getRows());
        if (adapter == null) {
            adapter = new ProjectCompareEvaluateAdapter(mActivity, evaluateList);
            // The adapter is attached once; later responses reuse it.
            setListAdapter(adapter);
        } else adapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    protected void initHeaderView() {
        View viewHeader = mActivity.getLayoutInflater().inflate(R.layout.header_project_compare_evaluate_list, mListview, false);
        // Binding against the header view fills the header fields, because those ids live in the
        // header layout.
        ButterKnife.bind(this, viewHeader);
        mListview.addHeaderView(viewHeader);
        mSlvTaSelfinfo1.setTextContent(project.getTaSelfinfo1());
        mTvProjectName.setText(project.getProjectName());
        mTvBeginWorkDateRequireDate.setText(MyStringUtil.concatStrings(project.getBeginWorkDate(), " ~ ", project.getRequireDate()));
        mTvProjectKindName.setText(project.getProjectKindName());
        mTvProjectAddress.setText(project.getProjectAddress());
        // An empty overall figure is shown as "0".
        mTvEvaluatOverall1.setText(MyStringUtil.ifEmptyUse(project.getEvaluatOverall1(), "0"));
        mTvEvaluatOverall2.setText(MyStringUtil.ifEmptyUse(project.getEvaluatOverall2(), "0"));
        mTvEvaluatOverall3.setText(MyStringUtil.ifEmptyUse(project.getEvaluatOverall3(), "0"));
        mTvEvaluatOverall4.setText(MyStringUtil.ifEmptyUse(project.getEvaluatOverall4(), "0"));
        // Also computes the average star rating and writes it into project.
        updateEvaluate(project.getEvaluatContent(), project.getEvaluatIndicat1(), project.getEvaluatIndicat2(), project.getEvaluatIndicat3(), project.getEvaluatIndicat4());
        mLlEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEvaluateDetail();
            }
        });

        // A null atlas list becomes empty, so no thumbnails are added.
        final ArrayList<ProjectStageEventsFilesub> atlasList =
                project.getAtlasList() == null ? new ArrayList<ProjectStageEventsFilesub>() :
                        project.getAtlasList();
        // Clears earlier thumbnails so that rebuilding the header does not duplicate them.
        mLlGallery.removeAllViews();
        for (int i = 0; i < atlasList.size(); i++) {
            // The loop index is copied to a final local so that each click opens the pager at its
            // own photo.
            final int index = i;
            View view = mActivity.getLayoutInflater().inflate(R.layout.item_horizontal_gallery, mLlGallery, false);
            view.setTag(project.getId());
            mLlGallery.addView(view);

            ImageView imageView = (ImageView) view.findViewById(R.id.ivPhoto);
            PictureUtil.loadImage(FileUtil.getFileUrl(atlasList.get(i).getFilePath()), imageView, R.drawable.icon_download_image_failure, 0, 0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseVolleyActivity.newInstance(mActivity,
                            ProjectDiaryPicturePagerActivity.class
                            , ProjectDiaryPicturePagerFragment.buildParams(atlasList, index, false), 0);
                }
            });
            ((ImageView) view.findViewById(R.id.ivDelete)).setVisibility(View.GONE);
        }
    }

    private void openEvaluateDetail() {
        if (hasEvaluated) {
            // Request code 1 is the code onActivityResult handles. Read-only mode passes no
            // project id, since nothing is posted.
            BaseVolleyActivity.newInstance(this, ProjectCompareEvaluateDetailActivity.class, ProjectCompareEvaluateDetailFragment.buildParams(null, 1, project.getEvaluatContent(), project.getEvaluatIndicat1(), project.getEvaluatIndicat2(), project.getEvaluatIndicat3(), project.getEvaluatIndicat4()), 1);
        } else {
            // Submit mode sends the project id and no text or scores, so the detail screen starts
            // empty.
            BaseVolleyActivity.newInstance(this, ProjectCompareEvaluateDetailActivity.class, ProjectCompareEvaluateDetailFragment.buildParams(project.getId(), 2, null, null, null, null, null), 1);
        }

    }

    private void updateEvaluate(String evaluateContent, String indicate1, String indicate2, String indicate3, String indicate4) {
        // Each score's integer part is added, and missing ones count as 0.
        int totalScore = (int) MyStringUtil.parseDoubleOr(indicate1, 0)
                + (int) MyStringUtil.parseDoubleOr(indicate2, 0)
                + (int) MyStringUtil.parseDoubleOr(indicate3, 0)
                + (int) MyStringUtil.parseDoubleOr(indicate4, 0);
        // Integer division at each step, e.g. 60+80+100+80 = 320, /4 = 80, /20 = 4 stars;
        // 70+70+70+60 = 270, /4 = 67, /20 = 3.
        int averageScore = totalScore / 4 / 20;

        project.setEvaluatContent(evaluateContent);
        project.setEvaluatIndicat1(indicate1);
        project.setEvaluatIndicat2(indicate2);
        project.setEvaluatIndicat3(indicate3);
        project.setEvaluatIndicat4(indicate4);
        project.setEvaluatIndicat(averageScore + "");
        mRbWorkEvaluate.setRating(averageScore);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; a cancelled or unset result leaves
        // everything unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            BaseParams params = (BaseParams) data.getSerializableExtra(EXTRA_PARAMS);
            String evaluateContent = params.getDataStatusName();
            ArrayList<String> scores = MyStringUtil.splitByDelimiter(params.getDataStatus(), ",");
            // Fewer than four scores means nothing is updated and hasEvaluated stays as it was.
            if (scores != null && scores.size() >= 4) {
                updateEvaluate(evaluateContent, scores.get(0), scores.get(1), scores.get(2), scores.get(3));
                // Reloads from page one so that the new evaluation appears in the list.
                refreshFromTop();
                // Passes the change on to whoever opened this screen.
                mActivity.setResult(Activity.RESULT_OK);
                hasEvaluated = true;
            }
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header rows take up the first positions, so taps on them are ignored and the adapter
        // index is offset by the header count.
        if (position >= l.getHeaderViewsCount()) {
            RProjectEvaluate item = (RProjectEvaluate) adapter.getItem(position - l.getHeaderViewsCount());
            if (item != null) {
                // Appending "" turns each indicator into a string whatever its type, to match
                // buildParams.
                BaseVolleyActivity.newInstance(this, ProjectCompareEvaluateDetailActivity.class, ProjectCompareEvaluateDetailFragment.buildParams(null, 1, item.getEvaluatContent(), item.getEvaluatIndicat1() + "", item.getEvaluatIndicat2() + "", item.getEvaluatIndicat3() + "", item.getEvaluatIndicat4() + ""), 1);
            }
        }
    }
}
