package com.velvenor.managebuilding.common;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Scaling pictures before upload, and saving them as JPEG files.
 */
public class ImageTools
{
    /**
     * The bitmap shrunk to fit maxWidth x maxHeight, keeping its proportions (a smaller one is
     * copied), always a new bitmap: callers recycle the one they pass.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight)
    {
        if (bitmap == null)
        {
            return null;
        }
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1)
        {
            return bitmap.copy(bitmap.getConfig(), false);
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Saves the bitmap as dir/name.jpg; null when it can't be written.
     */
    public static File saveBitmap(Bitmap bitmap, File dir, String name)
    {
        if (bitmap == null)
        {
            return null;
        }
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (Exception e)
        {
            e.printStackTrace();
            return null;
        } finally
        {
            if (out != null)
            {
                try
                {
                    out.close();
                } catch (Exception ignored)
                {
                }
            }
        }
    }
}
