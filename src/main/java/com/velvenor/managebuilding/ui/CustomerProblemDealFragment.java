/*
 * Shows one handling record of a customer complaint as a form and saves or submits it to the
 * server. onCreate reads the record, the complaint id and the parent complaint's status from the
 * arguments and picks one of five states. onCreateOptionsMenu uses that state to choose which menu
 * items to show, and setupViews fills in the form and locks it in some cases. saveDeal sends the
 * form as one JSON string and, for a submit, then calls postFittingRequest, whose success handler
 * sets RESULT_OK and finishes the activity. The person and time pickers report back through
 * onActivityResult with request codes 0 and 1.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerProblemDeal;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerProblemDealFragment extends BaseFragment{
    @BindView(R.id.et_customerProblem_dealDesc)
    MultiLinesViewNew etDealDesc;
    @BindView(R.id.cb_customerProblem_ifEnd)
    CheckLineView cbIfEnd;
    @BindView(R.id.tv_deal_dealManName)
    SingleLineViewNew tvDealManName;
    @BindView(R.id.tv_deal_dealTime)
    SingleLineViewNew tvDealTime;
    @BindView(R.id.et_customerProblem_dealHours)
    SingleLineViewNew etDealHours;
    @BindView(R.id.et_customerProblem_laborCosts)
    SingleLineViewNew etLaborCosts;
    @BindView(R.id.et_customerProblem_fittingCosts)
    SingleLineViewNew etFittingCosts;
    @BindView(R.id.et_customerProblem_totalCosts)
    SingleLineViewNew etTotalCosts;
    @BindView(R.id.tv_customerProblem_fittingUsed)
    TextView tvFittingUsed;
    @BindView(R.id.et_directCensorshipFragment_remark)
    MultiLinesViewNew etRemark;
    @BindView(R.id.tv_directCensorshipFragment_dataStatus)
    SingleLineViewNew tvDataStatus;
    @BindView(R.id.tv_customerProblem_submitTime)
    SingleLineViewNew tvSubmitTime;
    @BindView(R.id.tv_bulletinFragment_regStaffName)
    SingleLineViewNew tvRegStaffName;
    @BindView(R.id.tv_bulletinFragment_regDate)
    SingleLineViewNew tvRegDate;

    /**
     * Record being shown. Null means a new draft, and that decides both the state chosen in
     * onCreate and how setupViews fills the form.
     */
    private CustomerProblemDeal deal;
    /**
     * Menu positions and saveDeal action codes. They are compile-time constants so they can serve
     * as switch labels. indexTwoAlt equals indexTwo (2), and indexThree is 3.
     */
    private final int indexZero = 0;
    private final int indexOne = indexZero + 1;
    private final int indexTwo = indexOne + 1;
    private final int indexTwoAlt = indexTwo;
    private final int indexThree = indexTwoAlt + 1;

    /**
     * The state codes match the index constants: draft 0, new 1, dealing 2, dealed 3 and any other
     * case 4. This lets onCreateOptionsMenu switch on the state using the index names.
     */
    private final int stateDraft = indexZero; //草稿
    private final int stateNew = indexOne;
    private final int stateDealing = indexTwo;
    private final int stateDealed = indexThree;
    private final int stateOther = indexThree + 1;
    private int dealState;
    private String complainFaultId;
    /**
     * Sent as "id" to every endpoint. It is a fresh random UUID for a draft and the record's own
     * id otherwise, so a save followed by a submit of a new draft both carry the same UUID.
     */
    private String stateDraftPlaceholder;
    /**
     * Handler name, job number and time start from the current user and the current time for a
     * draft, or from the record. The pickers overwrite them, and saveDeal sends these fields
     * rather than the text shown on screen.
     */
    private String dealManName;
    private String dealManId;
    private String dealTime;
    /**
     * "T" or "F". setupViews ticks the checkbox from it, but saveDeal reads the checkbox instead
     * of this field.
     */
    private String ifEnd;
    /**
     * Status of the parent complaint. It can push the record out of the dealing and dealed states
     * and can lock the form.
     */
    private String mainStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.title_problemdealfragment);
        // The keys match the ones newInstance33 writes. Without an arguments bundle these calls
        // fail.
        deal = (CustomerProblemDeal) getArguments().getSerializable("com.velvenor.managebuilding.ui.CustomerProblemDealFragment.EXTRA_CONTENT");
        complainFaultId = getArguments().getString("com.velvenor.managebuilding.ui.CustomerProblemDealFragment.EXTRA_COMPLAINFAULTID");
        mainStatus = getArguments().getString("com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_MAINSTATUS");

        if (deal == null) {
            dealState = stateDraft;
            stateDraftPlaceholder = UUID.randomUUID().toString();
            dealManName = mCurrentUser.getRealName();
            dealManId = mCurrentUser.getJobNumber();
            dealTime = MyDateUtil.formatDateTimeStrict(new Date());
            ifEnd = "F";
        } else {
            stateDraftPlaceholder = deal.getId();
            dealManName = deal.getDealManName();
            dealManId = deal.getDealManId();
            dealTime = deal.getDealTime();
            ifEnd = deal.getIfEnd();
            // A "new" record is always state new. "dealing" and "dealed" keep their state only
            // while the parent is neither dealed nor visited. For example, "dealing" with a parent
            // status of "undeal" gives stateDealing, but with "visited" it falls to stateOther.
            // Comparisons ignore case, and a null status ends in stateOther.
            String dataStatus = deal.getDataStatus();
            if ("new".equalsIgnoreCase(dataStatus)) {
                dealState = stateNew;
            } else if ("dealing".equalsIgnoreCase(dataStatus)
                    && !"dealed".equalsIgnoreCase(mainStatus) && !"visited".equalsIgnoreCase(mainStatus)) {
                dealState = stateDealing;
            } else if ("dealed".equalsIgnoreCase(dataStatus)
                    && !"dealed".equalsIgnoreCase(mainStatus) && !"visited".equalsIgnoreCase(mainStatus)) {
                dealState = stateDealed;
            } else {
                dealState = stateOther;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Items are addressed by their position in menu_problem_deal_fragment, so reordering that
        // menu changes which actions each state shows. Draft shows positions 0 and 1, new shows 0
        // to 2, dealing and dealed show only position 3, and the other state shows none.
        inflater.inflate(R.menu.menu_problem_deal_fragment, menu);
        switch (dealState) {
            case indexZero:
                menu.getItem(indexZero).setVisible(true);
                menu.getItem(indexOne).setVisible(true);
                break;
            case indexOne:
                menu.getItem(indexZero).setVisible(true);
                menu.getItem(indexOne).setVisible(true);
                menu.getItem(indexTwo).setVisible(true);
                break;
            case indexTwoAlt:
                menu.getItem(indexThree).setVisible(true);
                break;
            case indexThree:
                menu.getItem(indexThree).setVisible(true);
                break;
            case stateOther:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes without setting a result, so the list screen does not reload.
                getActivity().finish();
                break;
            // Both fitting actions post only the current id; a successful reply closes the screen
            // with RESULT_OK.
            case R.id.menu_item_deal_postFitting:
                String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rComplainFaultDealSub/selfBack.ht");
                postFittingRequest(url);
                break;
            case R.id.menu_item_deal_delFitting:
                url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rComplainFaultDealSub/delForAndriod.ht");
                postFittingRequest(url);
                break;
            case R.id.menu_item_deal_saveDeal:
                // Save and submit both need a non-empty handling description; otherwise a toast
                // asks for it and nothing is sent. Save passes action 2 and submit passes action
                // 3.
                if (TextUtils.isEmpty(etDealDesc.getTextContent())) {
                    ToastUtil.showToast("请填写处理情况");
                } else {
                    saveDeal(indexTwo);
                }
                break;
            case R.id.menu_item_deal_submitDeal:
                if (TextUtils.isEmpty(etDealDesc.getTextContent())) {
                    ToastUtil.showToast("请填写处理情况");
                } else {
                    saveDeal(indexThree);
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Posts the single id parameter to url while a progress indicator shows. createSimpleResponse
     * dismisses the indicator and, on success, finishes with RESULT_OK. This path serves the two
     * fitting actions and the submit step after a save.
     */
    private void postFittingRequest(String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", stateDraftPlaceholder);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, createSimpleResponse());
    }

    /**
     * Collects the form into a map and posts it as one form field named json that holds the
     * serialized object. Action 2 finishes after a successful save. Action 3 then posts the same
     * id to the submit endpoint, so a submit takes two requests and the record is already saved if
     * the second request fails.
     */
    private void saveDeal(final int action) {
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rComplainFaultDealSub/saveForAndriod.ht");
        HashMap<String, Object> saveParams = new HashMap<>();
        saveParams.put("complainFaultId", complainFaultId);
        saveParams.put("id", stateDraftPlaceholder);
        saveParams.put("dealDesc", etDealDesc.getTextContent());
        // The end flag is taken from the checkbox at save time, not from the ifEnd field.
        if (cbIfEnd.getCbCheck().isChecked()) {
            saveParams.put("ifEnd", "T");
        } else {
            saveParams.put("ifEnd", "F");
        }
        saveParams.put("dealManId", dealManId);
        saveParams.put("dealManName", dealManName);
        saveParams.put("dealTime", dealTime);
        // Hours and costs are sent as the raw text, including the total written by the cost
        // watcher.
        saveParams.put("dealHours", etDealHours.getTextContent());
        saveParams.put("laborCosts", etLaborCosts.getTextContent());
        saveParams.put("fittingCosts", etFittingCosts.getTextContent());
        saveParams.put("totalCosts", etTotalCosts.getTextContent());
        saveParams.put("remark", etRemark.getTextContent());
        HashMap<String, String> finalParams = new HashMap<>();
        JSONObject paramsJson = new JSONObject(saveParams);
        String json = paramsJson.toString();
        finalParams.put("json", json);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, finalParams, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try {
                    // Success means the parsed result is the string "1". Any other value, a
                    // missing result or an unparsable reply throws or fails the check, shows the
                    // upload-failure toast and leaves the screen open.
                    if (new Gson().fromJson(response, SuccessMessage.class).getResult().equals("1")) {
                        if (indexTwo == action) {
                            ToastUtil.showResToast(R.string.saveSuccess);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                        if (indexThree == action) {
                            // after saving, submit the record
                            String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rComplainFaultDealSub/dealSubSubmit.ht");
                            postFittingRequest(url);
                        }
                    } else {
                        ToastUtil.showResToast(R.string.uploadFailed);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.uploadFailed);
                }
            }

            @Override
            public void onVolleyError(VolleyError e) {

            }
        });
    }

    /**
     * Handler for the single-id posts. It uses the same result check as saveDeal and finishes with
     * RESULT_OK on success.
     */
    private VolleyResponse createSimpleResponse() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try {
                    if (new Gson().fromJson(response, SuccessMessage.class).getResult().equals("1")) {
                        ToastUtil.showResToast(R.string.saveSuccess);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        ToastUtil.showResToast(R.string.uploadFailed);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.uploadFailed);
                }
            }

            @Override
            public void onVolleyError(VolleyError e) {

            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before setupViews reads and writes them.
        View view = inflater.inflate(R.layout.fragment_problem_deal, container, false);
        ButterKnife.bind(this, view);
        etTotalCosts.getViewTitle().setTextColor(getResources().getColor(R.color.green));
        setupViews();
        return view;
    }

    private void setupViews() {
        if (deal != null) {
            // Copies the stored record into the form. Only "T" in ifEnd, in any case, ticks the
            // checkbox.
            etDealDesc.setTextContent(deal.getDealDesc());
            if ("T".equalsIgnoreCase(ifEnd)) {
                cbIfEnd.getCbCheck().setChecked(true);
            } else {
                cbIfEnd.getCbCheck().setChecked(false);
            }
            tvDealManName.setTextContent(deal.getDealManName());
            tvDealTime.setTextContent(deal.getDealTime());
            etDealHours.setTextContent(deal.getDealHours());
            etLaborCosts.setTextContent(deal.getLaborCosts());
            etFittingCosts.setTextContent(deal.getFittingCosts());
            etTotalCosts.setTextContent(deal.getTotalCosts());
            etRemark.setTextContent(deal.getRemark());
            tvDataStatus.setTextContent(DataStatus.getDataStatusName(deal.getDataStatus()));
            tvSubmitTime.setTextContent(deal.getSubmitTime());
            tvRegStaffName.setTextContent(deal.getRegStaffName());
            // The registration time is parsed and shown as a date only.
            tvRegDate.setTextContent(MyDateUtil.formatDate(MyDateUtil.parseDateTime(deal.getRegDate())));
            // The form becomes read-only when the record is dealing, dealed or visited and the
            // parent is dealed, dealing or visited. For example, a "dealing" record under a
            // "dealing" parent is locked, while under an "undeal" parent it stays editable.
            if (("dealed".equalsIgnoreCase(deal.getDataStatus()) || "visited".equalsIgnoreCase(deal.getDataStatus()) ||
                    "dealing".equalsIgnoreCase(deal.getDataStatus()))
                    && ("dealed".equalsIgnoreCase(mainStatus) || "dealing".equalsIgnoreCase(mainStatus)
                    || "visited".equalsIgnoreCase(mainStatus))) {
                etDealDesc.setInputEnabled(false);
                cbIfEnd.getCbCheck().setEnabled(false);
                tvDealManName.setInputEnabled(false);
                tvDealTime.setInputEnabled(false);
                etDealHours.setInputEnabled(false);
                etLaborCosts.setInputEnabled(false);
                etFittingCosts.setInputEnabled(false);
                etTotalCosts.setInputEnabled(false);
                etRemark.setInputEnabled(false);
            }
        }
        // A draft shows the handler and time chosen in onCreate, with the current user and today
        // as the registration. It hides the fittings link, so that link can only be clicked for a
        // stored record.
        if (deal == null) {
            tvDealManName.setTextContent(dealManName);
            tvDealTime.setTextContent(dealTime);
            tvDataStatus.setTextContent(getString(R.string.caizao));
            tvRegStaffName.setTextContent(mCurrentUser.getRealName());
            tvRegDate.setTextContent(MyDateUtil.formatDate(new Date()));
            tvFittingUsed.setVisibility(View.GONE);
        }
        // The watchers are attached after the fields are filled, so a loaded record's stored total
        // stays as it is until a cost is edited.
        etLaborCosts.getTvContent().addTextChangedListener(createCostWatcher());
        etFittingCosts.getTvContent().addTextChangedListener(createCostWatcher());
        tvDealManName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SearchPersonActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                // Request code 0 matches the person branch of onActivityResult.
                startActivityForResult(i, 0);
            }
        });
        tvDealTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
		tvFittingUsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FittingUsedListActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.CustomerProblemDealListFragment.EXTRA_CONTENT", deal);
                intent.putExtra("com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_MAINSTATUS", mainStatus);
                // Request code 2 has no branch of its own in onActivityResult here.
                startActivityForResult(intent, 2);
            }
        });
    }

    /**
     * Recomputes the total on each change to labor or fitting cost, and an empty field counts as
     * 0. For example, labor "10" with fitting "" shows "10.0", and labor "12.5" with fitting "3"
     * shows "15.5". Text that fails to parse throws NumberFormatException, which is caught, so the
     * total keeps its last value.
     */
    private TextWatcher createCostWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    double laborCosts = 0;
                    if (!TextUtils.isEmpty(etLaborCosts.getTextContent())) {
                        laborCosts = Double.parseDouble(etLaborCosts.getTextContent());
                    }
                    double fittingCosts = 0;
                    if (!TextUtils.isEmpty(etFittingCosts.getTextContent())) {
                        fittingCosts = Double.parseDouble(etFittingCosts.getTextContent());
                    }
                    double totalCosts = laborCosts + fittingCosts;
                    etTotalCosts.setTextContent(String.format("%s", totalCosts));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Opens the time dialog at the current dealTime, with this fragment as the target and request
     * code 1, so onActivityResult can read the picked date back.
     */
    private void showTimePicker() {
        Date date = MyDateUtil.parseDateTime(dealTime);
        DialogFragment timeDialogFragment = BaseTimeDialogFragment.newInstance(date);
        FragmentManager fm = getFragmentManager();
        timeDialogFragment.setTargetFragment(this, 1);
        timeDialogFragment.show(fm, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. Code 0 takes the name and job number of the picked person.
        // Code 1 stores the picked date in the same strict format that onCreate uses. saveDeal
        // later sends both values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                CustomerDialog personDm = (CustomerDialog) data.getSerializableExtra(
                        "com.velvenor.managebuilding.ui.extra_value");
                dealManName = personDm.getName();
                dealManId = personDm.getJobNo();
                tvDealManName.setTextContent(dealManName);
            }
            if (requestCode == 1) {
                Date mDate = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                dealTime = MyDateUtil.formatDateTimeStrict(mDate);
                tvDealTime.setTextContent(dealTime);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Packs the record (null for a draft), the complaint id and the parent status under the keys
     * that onCreate reads.
     */
    public static CustomerProblemDealFragment newInstance33(CustomerProblemDeal content,
                                                            String complainFaultId, String mainStatus) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.CustomerProblemDealFragment.EXTRA_CONTENT", content);
        args.putString("com.velvenor.managebuilding.ui.CustomerProblemDealFragment.EXTRA_COMPLAINFAULTID", complainFaultId);
        args.putString("com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_MAINSTATUS", mainStatus);
        CustomerProblemDealFragment fragment = new CustomerProblemDealFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
