/*
 * A WebSocket test screen: tapping the send button opens WebsoketPagerAcyivity when the slvWebTest
 * field has text, and shows a toast when it is empty or blank. The title and back navigation are
 * set up in onCreate, and the layout supplies the three bound views.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class WebsoketFragment extends BaseFragment {


    @BindView(R.id.slvWebTest)
    SingleLineViewNew slvWebTest;
    @BindView(R.id.btSend)
    Button btSend;
    @BindView(R.id.tvContent)
    TextView tvContent;
    private String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("测试websoket");
        token = "YOUR_TOKEN";

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_websoket_test_chat;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text is used only for this check; the intent carries no extras.
                if (!MyStringUtil.isEmptyOrNullText(slvWebTest.getTextContent())) {
                    Intent intent = new Intent(getActivity(), WebsoketPagerAcyivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("输入内容不能为空!");
                }
            }
        });
    }
}
