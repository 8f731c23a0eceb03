/*
 * Shows one image in a GestureImageView. The URL comes from the host activity's intent, and
 * Volley's ImageLoader fills the view, showing one drawable while loading and another if the load
 * fails.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.widget.GestureImageView;

public class ImageFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(2130969001, container, false);
        GestureImageView imageView = (GestureImageView) view.findViewById(2131756736);

        // The URL is read from the activity's intent, not from fragment arguments, so the host
        // activity must be started with this extra.
        String imageUrl = getActivity().getIntent()
                .getStringExtra("com.velvenor.managebuilding.Fragment.IMAGE_RUL");
        LogUtil.logWarnTagged("ImageFragment", "image cache url=" + imageUrl);
        RequestManager.getImageLoader().get(imageUrl, ImageLoader.getImageListener(imageView,
                2130838097, 2130837795));
        return view;
    }
}
