/*
 * Displays one picture, given as a path or URL argument, in a full-size image view, and closes the
 * hosting activity when the picture is tapped. newInstance stores the path in the arguments
 * bundle. onCreate reads it back and hides the action bar. onCreateView then hands it to Glide,
 * which decodes it as a GIF when isGifPath matches its extension.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.RequestManager;

public class ChatPictureFragment extends BaseFragment{
    private String picturePath;
    private ImageLoader imageLoader;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleCustom(R.string.title_activity_chat_picture);
        imageLoader = RequestManager.getImageLoader();

        picturePath = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_PICTURE");

        if (mActivity.getSupportActionBar()!=null){
            mActivity.getSupportActionBar().hide();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chat_picture, container, false);
        ImageView imageView = (ImageView) v.findViewById(R.id.image_view_big_picture);

        // asGif forces GIF decoding for paths ending in gif. DiskCacheStrategy.SOURCE caches the
        // original downloaded data rather than resized copies, and the launcher icon shows until
        // loading finishes.
        if(isGifPath(picturePath)){
            Glide.with(getActivity()).load(picturePath).asGif().placeholder(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }else {
            Glide.with(getActivity()).load(picturePath).placeholder(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        return v;
    }

    /**
     * Compares the text after the last dot with "GIF", ignoring case. For example, "pics/a.Gif"
     * gives true and "a.gif.jpg" gives false; a path with no dot, or whose only dot is its first
     * character, gives false.
     */
    private static boolean isGifPath(String imgpath) {
        int index = imgpath.lastIndexOf('.');
        if (index > 0) {
            String ext = "gif".toUpperCase();
            if (ext.equals(imgpath.substring(index + 1).toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    public static Fragment newInstance(String url) {
        Bundle bundle = new Bundle();
        // Stored with putSerializable but read back in onCreate with getString, which returns it
        // because the value is a String.
        bundle.putSerializable("com.velvenor.managebuilding.ui.EXTRA_PICTURE", url);
        ChatPictureFragment chatPictureFragment = new ChatPictureFragment();
        chatPictureFragment.setArguments(bundle);
        return chatPictureFragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but still returns the superclass's result.
        switch(item.getItemId()){
            case  android.R.id.home:
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
