/*
 * Shows the process flow chart image for a task and opens it full screen when tapped. newInstance
 * stores the task in the arguments, and onCreate reads it back before onCreateView builds the
 * image URL from the task's to-do flag and task id. The image is fetched through the shared Volley
 * ImageLoader after the bitmap cache is cleared. One drawable shows while loading and another on
 * error. The URL is kept in imageUrl so the click handler can pass it to FullScreenActivity.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.Task;

public class FlowChatFragment extends Fragment
{
    private String imageUrl;
    private Task task;

    public FlowChatFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_flow_chat, container, false);

        final ImageView image = (ImageView) v.findViewById(R.id.flowChatImg);
        image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getActivity(), FullScreenActivity.class);
                intent.putExtra("com.velvenor.managebuilding.Fragment.IMAGE_RUL", imageUrl);
                startActivity(intent);
            }
        });
        // Any exception here, for example a null task, is printed. The view is still returned,
        // without the image being requested.
        try
        {
            ImageLoader imageLoader = RequestManager.getImageLoader();
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(image,
                    R.drawable.bg_user_default, R.drawable.bg_user_pics);
            imageUrl = ApiConst.getBpmImageUrl(task.isToDo(), task.getMyTaksId());
            // Clear cached bitmaps so the latest flow chart is loaded.
            RequestManager.getBitmapLruCache().evictAll();
            RequestManager.getBitmapLruCache().remove(imageUrl);
            imageLoader.get(imageUrl, listener);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return v;
    }

    public static FlowChatFragment newInstance(Task task)
    {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.FlowChatFragment.EXTRA_TASK", task);
        FlowChatFragment fragment = new FlowChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        task = (Task) getArguments().getSerializable("com.velvenor.managebuilding.ui.FlowChatFragment.EXTRA_TASK");
        // Enabling the options menu is what routes the home item to onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Home finishes the host activity. Every item, home included, then returns the
                // superclass result.
                getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
