/*
 * Lets the banner widget load its images with Glide, passing whatever path object it receives
 * straight to Glide.load.
 */
package com.velvenor.managebuilding.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader
{
	@Override
	public void displayImage(Context context, Object path, ImageView imageView)
	{
		Glide.with(context).load(path).into(imageView);
	}

}
