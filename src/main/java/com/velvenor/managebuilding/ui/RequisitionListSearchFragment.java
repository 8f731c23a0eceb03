/*
 * Lets the user pick a vacation type and a data status as list filters, then hands both back to
 * the caller. The selections come in as fragment arguments and are shown as row text, with a
 * default label when one is null. Tapping a row opens a choice dialog whose target is this
 * fragment, using request code 0 or 1. onActivityResult stores each returned CustomerDialog and
 * updates its row. The query menu item puts both selections into a result intent under the
 * argument keys and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.io.Serializable;

public class RequisitionListSearchFragment extends BaseFragment implements View.OnClickListener
{
    private SingleLineViewNew vacationTypeView;
    private SingleLineViewNew dataStatusView;
    /**
     * Both stay null until passed in or chosen, and null is sent back as is on query.
     */
    private CustomerDialog dataStatus;
    private CustomerDialog vacationType;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.check_fill_field);
        // getSerializable returns null when the key was not supplied, so the casts yield null
        // rather than failing.
        dataStatus= (CustomerDialog) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_DATASATUS");
        vacationType= (CustomerDialog) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_VACATION_TYPE");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v=inflater.inflate(R.layout.fragment_requisition_list_search,container,false);
        vacationTypeView= (SingleLineViewNew) v.findViewById(R.id.smno_RequisitionListSearch_vacatinType);
        dataStatusView= (SingleLineViewNew) v.findViewById(R.id.smno_RequisitionListSearch_dataStatus);
        // A null selection shows the default_dropin label instead of a name.
        vacationTypeView.setTextContent(null==vacationType?getString(R.string.default_dropin):vacationType.getName());
        dataStatusView.setTextContent(null==dataStatus?getString(R.string.default_dropin):dataStatus.getName());

        vacationTypeView.setOnClickContentListener(this);
        dataStatusView.setOnClickContentListener(this);
        return v;
    }

    @Override
    public void onClick(View view)
    {
        // The handler expects the clicked view's tag to be an Integer equal to the row's view id.
        // Views with any other tag are ignored.
        if(view.getTag()instanceof Integer){
            switch ((Integer)view.getTag()){
                case R.id.smno_RequisitionListSearch_vacatinType:
                    showSelectDialog(0);
                    break;
                case R.id.smno_RequisitionListSearch_dataStatus:
                    showSelectDialog(1);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 弹出dialog选项，
     * @param which 所选的弹窗，同时作为请求码。
     */
    public void showSelectDialog(int which){
        // which must be 0 or 1; it picks the dialog and is also the request code that
        // onActivityResult checks.
        DialogFragment fragment = null ;
        switch (which)
        {
            case 0://选择类型
                fragment = new RequisitionChooseDialogFragment();
                break;
            case 1://选择打卡状态
                fragment =new RequisitionDataStatusDialogFragment();
                break;
            default:
                break;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Setting this fragment as the target with request code which lets the dialog call
        // onActivityResult here directly.
        fragment.setTargetFragment(RequisitionListSearchFragment.this, which);
        fragment.show(fragmentManager, "");
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            // Request 0 reads the extra_value key, while request 1 reads EXTRA_DATA_STATUS, the
            // key RequisitionDataStatusDialogFragment writes. A missing data intent leaves the old
            // selection.
            if (requestCode==0 && data!=null)
            {
               vacationType= (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
               vacationTypeView.setTextContent(vacationType.getName());
            }
            if (requestCode==1 && data!=null)
            {
                dataStatus= (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_DATA_STATUS");
                dataStatusView.setTextContent(dataStatus.getName());
            }
            // The superclass gets only RESULT_OK results.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
       inflater.inflate(R.menu.menu_save,menu);
       // menu_save also holds other screens' items, which do nothing here.
       MenuUtil.hideItems(menu, R.id.menu_item_save, R.id.menu_item_save_assess, R.id.item_save, R.id.action_save,
               R.id.action_delete, R.id.menuItemSave);
       menu.findItem(R.id.save).setTitle(R.string.query); // it hands the query back
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        Intent intent =null;
        switch (item.getItemId())
        {
            // Both selections go back under the same keys newInstance uses, so the returned extras
            // can be passed straight into a new search screen.
            case R.id.save:
                intent=new Intent();
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_DATASATUS",dataStatus);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VACATION_TYPE",vacationType);
                // RESULT_OK is set before finish() so the caller applies the filters.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            case android.R.id.home:
                // Up navigation happens only when a parent activity is declared, and it returns no
                // result.
                if (NavUtils.getParentActivityName(getActivity()) != null)
                {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The arguments are Serializable so the activity can pass intent extras through unchanged.
     * onCreate casts them to CustomerDialog.
     */
    public static Fragment newInstance(Serializable dataStatus,Serializable vacationType)
    {
        Bundle bundle=new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.EXTRA_DATASATUS",dataStatus);
        bundle.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VACATION_TYPE",vacationType);
        RequisitionListSearchFragment fragment=new RequisitionListSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
