/*
 * Shows one picture in a gesture-enabled view with a rotate button. The picture is either a file
 * on the device or a server file fetched through Volley's ImageLoader. Its path comes from the
 * fragment argument or, failing that, the base parameters' remark. Whether a file exists at that
 * path decides between decoding it from disk and building a download URL. Tapping the image closes
 * the activity.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.GestureImageView;

import java.io.File;

/**
 * 显示大图
 */

public class PictureFragment extends BaseFragment {

    private String imagePath;
    private ImageLoader imageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.bigPic);

        imageLoader = RequestManager.getImageLoader();
        imagePath = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_PICTURE");
        // Falls back to the remark set by PictureDetailActivity.createParams when the argument is
        // empty or missing.
        if (MyStringUtil.isEmptyOrNullText(imagePath)) {
            imagePath = mBaseParams.getRemark();
        }

        // Hides the action bar so the picture uses the whole screen. getSupportActionBar can
        // return null, hence the check.
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().hide();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_picture, container, false);

        final GestureImageView imageView = (GestureImageView) v.findViewById(R.id.gestureImage);
        ImageView rotateButton = (ImageView) v.findViewById(R.id.rotate);
        rotateButton.setVisibility(View.VISIBLE);
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds 90 degrees to the current rotation, so four taps take it from 0 to 360 and
                // back to the original look. The animation eases in and out.
                float rotate = imageView.getRotation() + 90;
                imageView.animate()
                        .rotation(rotate)
                        .setInterpolator(new AccelerateDecelerateInterpolator());
            }
        });
        // An existing file at the path is decoded locally, and anything else is treated as a
        // server file reference.
        File f = new File(imagePath);
        if (f.exists()) {
            showLocalImage(imageView, imagePath);
        } else {
            loadRemoteImage(imageView, imagePath);
        }

        // 关闭页面
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        });

        return v;
    }

    private void showLocalImage(GestureImageView imageView, String imagePath) {
        if (imagePath != null) {
            imageView.setImageBitmap(PictureUtil.decodeSampledBitmap(imagePath));
        }
    }

    protected void loadRemoteImage(final GestureImageView imageView, String imagePath) {
        String url = ApiConst.getFileDownUrl(imagePath);
        // The progress shown here is dismissed on error or once a bitmap arrives.
        MyUtils.showProgress(getActivity(), "图片加载中...");
        ImageLoader.ImageListener imageListener = new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                MyUtils.dismissProgress();
                ToastUtil.showToast("图片加载失败!");
                imageView.setImageResource(R.drawable.error_image);
            }
            @Override
            public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
                // ImageLoader may call onResponse first with a null bitmap while the download
                // runs. Skipping that call keeps the progress up until the real bitmap or an error
                // arrives.
                if (container.getBitmap() != null) {
                    MyUtils.dismissProgress();
                    imageView.setImageBitmap(container.getBitmap());
                }
            }
        };
        imageLoader.get(url, imageListener);
    }

    public static Fragment newInstance(String currentImagePath) {
        Bundle args = new Bundle();
        // Read back in onCreate with getString under the same key.
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_PICTURE", currentImagePath);
        Fragment fragment = new PictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
