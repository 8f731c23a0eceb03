/*
 * Lists the current user's expense and loan documents as a paged list. loanType, taken from the
 * passed params' from value, decides which area the server query covers and which chooser dialog
 * the add action opens. getparameters builds the request, and resolveResponse and addContents
 * merge each page into the shared contents list behind one adapter. A row tap opens the screen
 * matching the row's certificate code, and OK results from the chooser dialogs (code 1) or the
 * opened screens (code 2) reload from page 1.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.EmployeeLoanListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.EmployeeLoanOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmployeeLoanListFragment extends BaseListFragment {
    private ArrayList<EmployeeLoanContent> contents;
    private EmployeeLoanListAdapter adapter;
    /**
     * Read from mBaseParams.getFrom(): 1 and 2 pick the query flag and add dialog; any other value
     * sends no flag, and the add action then only consumes the click.
     */
    private int loanType;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        loanType = mBaseParams.getFrom();
        contents = new ArrayList<>();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.loan_list);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobilePersonExpenseList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("applicantId", mCurrentUser.getJobNumber());
        // Type 1 sends queryAreaFlag A and type 2 sends B; applicantId is the user's job number in
        // both.
        if(loanType==1){
            params.putParam("queryAreaFlag", "A");
        }
        if(loanType==2){
            params.putParam("queryAreaFlag", "B");
        }
        return params.getParams();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add, menu);
        // menu_add also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_add, R.id.menu_item_collect, R.id.menu_add, R.id.action_addItem,
                R.id.item_add, R.id.add);
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Each dialog gets this fragment as target with request code 1, the code
            // onActivityResult reloads on; returning true marks the item handled without passing
            // it to super.
            case R.id.action_add:
                if(loanType==1){
                    FragmentManager fragmentManager=getActivity().getSupportFragmentManager();
                    LoanChooseDialogFragment dialogFragment=new LoanChooseDialogFragment();
                    dialogFragment.setTargetFragment(EmployeeLoanListFragment.this, 1);
                    dialogFragment.show(fragmentManager, "");
                }
                if(loanType==2){
                    FragmentManager fragmentManager=getActivity().getSupportFragmentManager();
                    CertificateChooseDialogFragment fragment=new CertificateChooseDialogFragment();
                    fragment.setTargetFragment(EmployeeLoanListFragment.this, 1);
                    fragment.show(fragmentManager, "");

                }
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // The whole reply is parsed as EmployeeLoanOriginal and its rows are handed to
        // addContents.
        EmployeeLoanOriginal loanOriginal = gson.fromJson(response, EmployeeLoanOriginal.class);
        List<EmployeeLoanContent> loanContents = loanOriginal.getRows();
        addContents(loanContents);
    }

    private void addContents(List<EmployeeLoanContent> loanContents) {
        // On page 1 the old rows are dropped first, so a refresh replaces rather than duplicates;
        // later pages append.
        if(isPaging() && getCurrentPage()==1){
            contents.clear();
        }
        contents.addAll(loanContents);
        // The adapter wraps the contents list itself, so after the first page only a change notice
        // is needed.
        if (adapter == null) {
            adapter = new EmployeeLoanListAdapter(mActivity, contents);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void reload() {
        // Starts again from page 1, whose reply replaces the rows.
        refreshFromTop();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Rows are indexed at position minus one, so position 1 is the first row in contents.
        EmployeeLoanContent loanContent=contents.get(position-1);
        String code=loanContent.getCertificateCode();
        // The row's certificate code is compared with the user's member code joined by a dash to
        // each fixed suffix; the match picks the screen, and a code matching none opens nothing.
        if(code.equals(mCurrentUser.getMemberCode()+"-"+"DJLB-CWZC-YGJKZC")){
            Intent intent=new Intent(getActivity(),AddEmpoyeeLoanActivity.class);
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOANContent",loanContent);
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE",0);
            // Request code 2 makes a successful return from any of these screens reload the list.
            startActivityForResult(intent, 2);
        }else if(code.equals(mCurrentUser.getMemberCode()+"-"+"DJLB-CWZC-CLFYBX")){
            Intent intent=new Intent(getActivity(),TravelReimburseActivity.class);
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT",loanContent);
            startActivityForResult(intent, 2);
        }else if(code.equals(mCurrentUser.getMemberCode()+"-"+"DJLB-CWZC-GLFYBX")){
            Intent intent=new Intent(getActivity(),ManagelReimburseActivity.class);
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT",loanContent);
            startActivityForResult(intent, 2);
        }else if(code.equals(mCurrentUser.getMemberCode()+"-"+"DJLB-CWSR-HKSR")){
            Intent intent=new Intent(getActivity(),EmployeePaymentActivity.class);
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOANContent",loanContent);
            // EXTRA_TYPE 0 makes EmployeePaymentActivity show this existing record rather than the
            // add form.
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE",0);
            startActivityForResult(intent, 2);
        }
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are acted on: codes 1 and 2 each reload from page 1, and super receives
        // OK results only.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 1){
                refreshFromTop();
            }
            if(requestCode == 2){
                refreshFromTop();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
