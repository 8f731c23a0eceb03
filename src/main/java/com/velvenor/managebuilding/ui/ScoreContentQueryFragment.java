/*
 * Edits the two filters for the reward content list: a reward kind chosen from a dialog and a
 * free-text content keyword. create stores the incoming ExtraValueContent as an argument, initData
 * reads it back, and initView shows its names in the two bound SingleLineViewNew fields. Picking a
 * kind in RewardKindDialogFragment updates both the shown name and the separately held
 * rewardKindCode. The OK item packs the fields into a new ExtraValueContent and finishes with
 * RESULT_OK; home finishes with no result.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

@SuppressWarnings("unused")
public class ScoreContentQueryFragment extends BaseFragment {
    /**
     * Key shared with ScoreContentListFragment and ScoreContentQueryActivity, used for both the
     * incoming and the returned filter content.
     */
    protected static final String EXTRA_CONTENT = ScoreContentQueryFragment.class.getSimpleName() + "EXTRA_CONTENT";

    @BindView(R.id.tv_rewardKind)
    SingleLineViewNew tvRewardKind;
    @BindView(R.id.et_rewardContent)
    SingleLineViewNew etRewardContent;
    private ExtraValueContent content;
    /**
     * The view shows only the kind's name, so its code is kept here and returned as ExtCode1.
     */
    private String rewardKindCode;
    private final int requestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.queryCondition);
    }

    @Override
    public void initData() {
        content = (ExtraValueContent) getArguments().getSerializable(EXTRA_CONTENT);
        // With no content argument, the kind code starts empty.
        if (content!=null) {
            rewardKindCode = content.getExtCode1();
        } else {
            rewardKindCode = "";
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.profile_form, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case R.id.menu_item_ok:
                ExtraValueContent content = new ExtraValueContent();
                // Fields are filled as name1 = shown kind name, code1 = kind code and name2 =
                // typed keyword, the same layout the list fragment reads back.
                content.setExtName1(tvRewardKind.getTextContent());
                content.setExtCode1(rewardKindCode);
                content.setExtName2(etRewardContent.getTextContent());
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CONTENT, content);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            case android.R.id.home:
                getActivity().finish();
                break;

            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding looks up views inside the view returned by super.onCreateView, so it has to come
        // after that call.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_rewardcontest_query;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvRewardKind.setTextContent(content.getExtName1());
        etRewardContent.setTextContent(content.getExtName2());
        tvRewardKind.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's choice comes back through onActivityResult under this same
                // requestCode.
                showDialog(new RewardKindDialogFragment(), requestCode);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                // The dialog returns a CustomerDialog: its id becomes the kind code and its name
                // is what the field shows.
                CustomerDialog rewardKind = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                rewardKindCode = rewardKind.getId();
                tvRewardKind.setTextContent(rewardKind.getName());
            }
        }
    }

    public static ScoreContentQueryFragment create(ExtraValueContent content) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT, content);
        ScoreContentQueryFragment fragment = new ScoreContentQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
