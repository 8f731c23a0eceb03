/*
 * Bitmap helpers. They cover Base64 conversion, size-limited JPEG compression and a camera capture
 * intent writing to a timestamped file. loadImage picks a source for an ImageView: a numeric
 * string is treated as a resource id, an existing local path is decoded with sampling and EXIF
 * rotation, and anything else is fetched through the Volley ImageLoader from
 * ApiConst.getFileDownUrl, optionally behind an animated placeholder.
 */
package com.velvenor.managebuilding.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.common.RequestManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class PictureUtil {

    /**
     * Encodes as JPEG at quality 100. Base64.DEFAULT inserts line breaks into long output.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bitmapBytes = baos.toByteArray();
        return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
    }




    /**
     * Returns null when the string is not valid Base64 (the exception is caught) or when the bytes
     * are not a decodable image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        Bitmap result = null;
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Example: a 1600x1200 source with a 480x800 target gives a height ratio of round(1.5) = 2 and
     * a width ratio of round(3.33) = 3, so the smaller value, 2, is used. A source within both
     * limits keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {

        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }


    /**
     * Decodes twice: the bounds-only pass fills outWidth and outHeight for calculateInSampleSize,
     * and the second pass decodes pixels at that sample size.
     */
    public static Bitmap decodeSampledBitmap(String pathName) {

        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, 480, 800);

        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap src = BitmapFactory.decodeFile(pathName, options);

        return src;
    }

    public static Bitmap compressBitmap(Bitmap image) {
        // 压缩
        int KB = 200;

        return compressBitmapToSize(image, KB);
    }

    /**
     * A KB of zero or less returns the input untouched. Otherwise the JPEG quality steps 100, 90,
     * ... 10 until the size, in whole kilobytes by integer division, is at most KB. After the
     * quality-10 pass it stops anyway. The result is a newly decoded bitmap, and the input bitmap
     * is not recycled.
     */
    public static Bitmap compressBitmapToSize(Bitmap image, int KB) {
        if (KB <= 0) {
            return image;
        }
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (baos.toByteArray().length / 1024 > KB) {
            // 循环判断如果压缩后图片是否大于KB,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
            if (options <= 0) {
                break;
            }
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Returns the file the camera app is asked to write, or null if either argument is null,
     * external storage is not mounted (a toast is shown) or setup throws. The photo arrives
     * through the fragment's onActivityResult with request code 1543, so the fragment must match
     * that code.
     */
    public static File capturePhoto(Fragment targetFragment, AppCompatActivity context) {
        if (context == null || targetFragment == null) return null;
        File result = null;
        String sdState = Environment.getExternalStorageState();
        if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, "请检查sd卡!", Toast.LENGTH_SHORT).show();
            return null;
        }
        try {
            File photoFile = new File(FileUtil.getImageDir(), System.currentTimeMillis() + ".jpg");
            photoFile.getParentFile().mkdirs();

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            targetFragment.startActivityForResult(intent, 1543);
            result = photoFile;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return result;
    }


    /**
     * Decodes at full size with no sampling or EXIF rotation. A null file or an undecodable one
     * gives null.
     */
    public static Bitmap decodeBitmap(File photoFile) {
        Bitmap bitmap = null;
        if (photoFile != null) {
            String filePath = photoFile.getAbsolutePath();
            bitmap = BitmapFactory.decodeFile(filePath);
        }
        return bitmap;
    }


    /**
     * A null url or view does nothing. For a remote url, a nonzero placeholderResId must be an
     * AnimationDrawable, because the drawable is cast to one and started. The Volley listener then
     * uses defaultImageResId and errorImageResId, where 0 means none.
     */
    public static void loadImage(String url, ImageView imageView, int defaultImageResId, int errorImageResId, final int placeholderResId) {
        if (imageView == null || url == null) {
            return;
        }

        int resId = MyStringUtil.parseIntSafe(url);
        if (resId != -1) {
            imageView.setImageResource(resId);
        } else {
            File imageFile = new File(url);


            if (imageFile.exists()) {
                setImageFromFile(imageView, url);
            } else {
                if(placeholderResId != 0){
                    AnimationDrawable drawable = (AnimationDrawable) MyApplication.getAppContext().getResources().getDrawable(placeholderResId);
                    imageView.setImageDrawable(drawable);
                    drawable.start();
                }

                String fileUrl = ApiConst.getFileDownUrl(url);
                ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, defaultImageResId, errorImageResId);
                RequestManager.getImageLoader().get(fileUrl, listener);
            }
        }
    }

    /**
     * Remote loads have no default, error or placeholder image.
     */
    public static void loadImageDefault(String url, ImageView imageView) {
        loadImage(url, imageView, 0, 0, 0);
    }

    /**
     * Uses one drawable for both default and error, with no animated placeholder.
     */
    public static void loadImageWithPlaceholder(String url, ImageView imageView, int defaultResId) {
        loadImage(url, imageView, defaultResId, defaultResId
                ,0);
    }

    /**
     * A missing file leaves the ImageView unchanged. Rotation is applied after sampled decoding,
     * so EXIF-rotated photos display upright.
     */
    public static void setImageFromFile(ImageView imageView, String filePath) {
        if (filePath == null) {
            return;
        }

        File imageFile = new File(filePath);
        if (imageFile.exists()) {
            Bitmap bitmap = decodeSampledBitmap(filePath);
            int rotateDegree = readExifRotation(filePath);
            if (rotateDegree != 0) {
                bitmap = rotateBitmap(bitmap, rotateDegree);
            }
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Only the three pure rotation orientations map to degrees. Flips, unknown values and read
     * failures give 0.
     */
    public static int readExifRotation(String filePath) {
        int degrees = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation =
                    exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degrees;
    }

    /**
     * Rotates about the centre and recycles the source, so callers must use only the returned
     * bitmap afterwards. A zero angle or a null source returns the input unchanged.
     */
    public static Bitmap rotateBitmap(Bitmap src, int rotateDegree) {
        Bitmap _src = src;
        if (rotateDegree != 0 && src != null) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotateDegree, src.getWidth() / 2, src.getHeight() / 2);
            Bitmap rotatedBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            src.recycle();
            _src = rotatedBitmap;
        }

        return _src;
    }
}
