/*
 * Displays one DefineProperty read-only. newInstance stores the property in the arguments, and
 * onCreate reads it back. onCreateView inflates the layout, binds the views and fills the rows.
 * For edit kind "03", the value row is restyled as underlined colored text, and tapping it opens a
 * download dialog for the property's path.
 */
package com.velvenor.managebuilding.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.DefineProperty;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CompanyEventsChildDetailFragment extends BaseFragment
{
    /**
     * Key shared with CompanyEventsChildActivity and CompanyEventsChildListFragment, which put the
     * property under it. It is derived from the activity's simple name, so renaming that class
     * changes the key for all three at once.
     */
    protected static final String propertyExtraKey = CompanyEventsChildActivity.class.getSimpleName() + "EXTRA_VALUE";
    private DefineProperty property;

    @BindView(R.id.tv_property_name)
    SingleLineViewNew tvPropertyName;
    @BindView(R.id.tv_property_type)
    SingleLineViewNew tvPropertyType;
    @BindView(R.id.tv_property_value)
    SingleLineViewNew tvPropertyValue;
    @BindView(R.id.tv_remark)
    MultiLinesViewNew tvRemark;
    @BindView(R.id.tv_register)
    SingleLineViewNew tvRegister;
    @BindView(R.id.tv_registered_time)
    SingleLineViewNew tvRegisteredTime;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("自定义属性");
        // Read in onCreate so it is set before onCreateView calls bindViews, which dereferences
        // it.
        property = (DefineProperty) getArguments().getSerializable(propertyExtraKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.company_events_child_detail_fragment, container, false);
        // The bound fields are null until this call, so it must precede bindViews.
        ButterKnife.bind(this, view);
        bindViews();
        return view;
    }

    private void bindViews()
    {
        String kind = property.getSdefpropEditKind();
        tvPropertyName.setTextContent(property.getSdefpropName());
        // Kinds compare case-insensitively. A null or unmatched kind leaves the type row unset and
        // the value row as plain text.
        if ("01".equalsIgnoreCase(kind))
        {
            tvPropertyType.setTextContent(getResources().getString(R.string.string));
        } else if ("02".equalsIgnoreCase(kind))
        {
            tvPropertyType.setTextContent(getResources().getString(R.string.text));
        } else if ("03".equalsIgnoreCase(kind))
        {
            tvPropertyType.setTextContent(getResources().getString(R.string.picture_text));
            tvPropertyValue.getTvContent().setTextColor(getResources().getColor(R.color.majorColor));
            tvPropertyValue.getTvContent().getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvPropertyValue.getTvContent().getPaint().setAntiAlias(true);//抗锯齿
            tvPropertyValue.setOnClickContentListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Tapping does nothing when the path is null or empty.
                    if (!TextUtils.isEmpty(property.getSdefpropPath())) {
                        String url = property.getSdefpropPath();
                        ExtraDownLoadDialogFragment.newInstance("", url)
                                .show(getActivity().getSupportFragmentManager(), "");
                    }
                }
            });
        }
        tvPropertyValue.setTextContent(property.getSdefpropValue());
        // The row icon is hidden for every kind, including the tappable one.
        tvPropertyValue.getIvLogo().setVisibility(View.INVISIBLE);
        tvRemark.setTextContent(property.getRemark());
        tvRegister.setTextContent(property.getRegStaffName());
        tvRegisteredTime.setTextContent(property.getRegDate());
    }

    public static CompanyEventsChildDetailFragment newInstance(DefineProperty property)
    {
        Bundle args = new Bundle();
        args.putSerializable(propertyExtraKey, property);

        CompanyEventsChildDetailFragment fragment = new CompanyEventsChildDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
