/*
 * Static helpers that keep no state. Server paths are normalized by getFilePath before their last
 * segment is taken. The folder getters chain from the storage root to the app folder to a
 * subfolder, and makeDir creates each one on the way. getPath turns a picked Uri into a file path,
 * mostly by reading the media store's DATA column through getDataColumn. The read and write
 * helpers catch their exceptions and return a fallback ("", null, false or an empty array) instead
 * of throwing, and they close their streams through closeQuietly.
 */
package com.velvenor.managebuilding.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文件工具: local folders of the app (under the external storage folder "dongyi"), the paths the
 * server stores for uploads (their last segment is the file name; "\" is written as "/"), and
 * reading, writing, moving and opening local files.
 */
public class FileUtil
{
    /**
     * Name of the app folder under the external storage root; every folder getter below sits
     * inside it.
     */
    private static final String APP_DIR = "dongyi";

    /**
     * Suffixes are matched against the lower-cased path, so they must be written in lower case;
     * "A.MP4" still matches.
     */
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".avi", ".mov", ".mkv", ".wmv", ".flv", ".rmvb", ".m4v"};
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    /*********************server paths***************/

    /**
     * Last segment of a path or URL ("a/b/c.doc" -> "c.doc"); "" for null.
     */
    public static String getFileName(String path)
    {
        if (TextUtils.isEmpty(path))
        {
            return "";
        }
        // Normalizing first means "a\b\c.doc" also gives "c.doc"; a path with no slash is returned
        // whole.
        String normalized = getFilePath(path);
        int index = normalized.lastIndexOf('/');
        return index >= 0 ? normalized.substring(index + 1) : normalized;
    }

    /**
     * The names of a comma separated list of paths, joined by ",".
     */
    public static String getFileNames(String paths)
    {
        if (TextUtils.isEmpty(paths))
        {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Each entry is trimmed and blank ones are skipped, so " a/x.png, ,b\y.doc" gives
        // "x.png,y.doc".
        for (String path : paths.split(","))
        {
            if (TextUtils.isEmpty(path.trim()))
            {
                continue;
            }
            // The comma goes before every name except the first, so there is no leading or
            // trailing comma.
            if (builder.length() > 0)
            {
                builder.append(",");
            }
            builder.append(getFileName(path.trim()));
        }
        return builder.toString();
    }

    /**
     * A stored path with "\" written as "/".
     */
    public static String getFilePath(String path)
    {
        return path == null ? null : path.replace("\\", "/");
    }

    /**
     * A stored path as PictureUtil.loadImage takes it (getFilePath; loadImage builds the fileDown.ht URL); "" for none.
     */
    public static String getFileUrl(String path)
    {
        if (TextUtils.isEmpty(path))
        {
            return "";
        }
        return getFilePath(path);
    }

    public static boolean isVideoFile(String path)
    {
        return hasSuffix(path, VIDEO_SUFFIXES);
    }

    public static boolean isImageFile(String path)
    {
        return hasSuffix(path, IMAGE_SUFFIXES);
    }

    /**
     * Pictures are scaled down before upload; other files (videos, documents) are sent whole.
     */
    public static boolean isNeedSubImage(String path)
    {
        return isImageFile(path);
    }

    private static boolean hasSuffix(String path, String[] suffixes)
    {
        if (TextUtils.isEmpty(path))
        {
            return false;
        }
        // Locale.US keeps the lower-casing independent of the device language, since some locales
        // lower "I" differently.
        String lower = path.toLowerCase(Locale.US);
        for (String suffix : suffixes)
        {
            if (lower.endsWith(suffix))
            {
                return true;
            }
        }
        return false;
    }

    /*********************local folders***************/

    /**
     * Root folder of the external storage.
     */
    public static String getRootDir()
    {
        // Nothing here checks that storage is mounted; the photo dialog checks that before it
        // calls getImageDir.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The app's own folder (root/dongyi), made when missing.
     */
    public static File getStorageDir()
    {
        // Each getter below builds on this one, so getImageDir creates both root/dongyi and
        // root/dongyi/image as needed.
        return makeDir(new File(getRootDir(), APP_DIR));
    }

    /**
     * Pictures taken, signed or scaled by the app.
     */
    public static File getImageDir()
    {
        return makeDir(new File(getStorageDir(), "image"));
    }

    /**
     * Local copies of uploaded and downloaded attachments.
     */
    public static File getFileDir()
    {
        return makeDir(new File(getStorageDir(), "file"));
    }

    /**
     * Downloads (the update APK, message attachments).
     */
    public static File getDownloadDir()
    {
        return makeDir(new File(getStorageDir(), "download"));
    }

    private static File makeDir(File dir)
    {
        if (!dir.exists())
        {
            // mkdirs also makes any missing parents; the File is returned whether or not the
            // folder now exists.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Files of a folder; an empty array when the folder is missing.
     */
    public static File[] listFiles(String dirPath)
    {
        // listFiles gives null for a missing folder or a plain file; that null becomes an empty
        // array so callers can loop without a null check.
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * Absolute paths of the files of a folder.
     */
    public static List<String> getFilePaths(String dirPath)
    {
        List<String> paths = new ArrayList<>();
        for (File file : listFiles(dirPath))
        {
            // Only plain files one level deep are listed; subfolders are left out.
            if (file.isFile())
            {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /*********************local files***************/

    /**
     * Local file path of a picked content or file Uri (null when it can't be found).
     */
    public static String getPath(Context context, Uri uri)
    {
        if (uri == null)
        {
            return null;
        }
        // Document Uris from the system picker need their authority and document id decoded before
        // a path can be found; older or plain Uris fall through to the scheme checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri))
        {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority))
            {
                // An external-storage id looks like "primary:DCIM/a.jpg". Only the primary volume
                // is mapped, here to root + "/DCIM/a.jpg"; other volumes end in null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1)
                {
                    return getRootDir() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority))
            {
                try
                {
                    // A downloads id is taken as a numeric row id appended to the public downloads
                    // Uri; a non-numeric id returns null instead of throwing.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e)
                {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority))
            {
                // A media id looks like "image:42": the type picks the media store table and the
                // number is matched against _id.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0]))
                {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0]))
                {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0]))
                {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1)
                {
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
            // A document Uri from any other authority, or one that matched no branch above, gives
            // null.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme()))
        {
            // A plain content Uri, such as one from the gallery ACTION_PICK, is queried directly
            // for its DATA column.
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme()))
        {
            // A file Uri already holds the path.
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs)
    {
        Cursor cursor = null;
        // DATA is the media store column that holds the file's path on disk.
        String column = MediaStore.MediaColumns.DATA;
        try
        {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            // Only the first row is read; an empty cursor or a failed query returns null.
            if (cursor != null && cursor.moveToFirst())
            {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            // The cursor is closed on every path, including the return inside the try block.
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * An ACTION_VIEW Intent for a local file, typed from its suffix.
     */
    public static Intent getOpenFileIntent(File file)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets openFile start the viewer from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeType = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        intent.setDataAndType(Uri.fromFile(file), mimeType == null ? "*/*" : mimeType);
        return intent;
    }

    /**
     * Opens a local file with an app that can show it; a toast when none can.
     */
    public static void openFile(File file, Context context)
    {
        if (file == null || !file.exists())
        {
            ToastUtil.showToast("文件不存在");
            return;
        }
        try
        {
            // ActivityNotFoundException means no app matches the type. It is caught first so the
            // user gets a toast; other failures are only logged.
            context.startActivity(getOpenFileIntent(file));
        } catch (ActivityNotFoundException e)
        {
            ToastUtil.showToast("没有可以打开此文件的应用");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static boolean deleteFile(File file)
    {
        // Returns false for a null file, a missing file, or a delete that fails.
        return file != null && file.exists() && file.delete();
    }

    /**
     * Moves a file (rename, or copy and delete across file systems).
     */
    public static boolean moveFile(String fromPath, String toPath)
    {
        File from = new File(fromPath);
        File to = new File(toPath);
        if (!from.exists())
        {
            return false;
        }
        // The target folder is made first, because both the rename and the stream copy fail when
        // it is missing.
        if (to.getParentFile() != null)
        {
            makeDir(to.getParentFile());
        }
        // renameTo is tried first as the cheap path. It fails across file systems, such as
        // internal storage to an SD card, and that is when the copy below runs.
        if (from.renameTo(to))
        {
            return true;
        }
        InputStream in = null;
        OutputStream out = null;
        try
        {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            // Copies 8 KB at a time; write is given count, so a short final read adds no stale
            // bytes from the buffer.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, count);
            }
            out.flush();
            // The source is deleted only after a full copy, and that delete's result is returned,
            // so false can leave the file at both paths.
            return from.delete();
        } catch (Exception e)
        {
            e.printStackTrace();
            return false;
        } finally
        {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Base64 (no line breaks) of a local file's bytes; "" when it can't be read.
     */
    public static String encodeFile(String path)
    {
        if (TextUtils.isEmpty(path) || !new File(path).isFile())
        {
            return "";
        }
        InputStream in = null;
        try
        {
            File file = new File(path);
            // The array is sized from the file length, read once up front.
            byte[] bytes = new byte[(int) file.length()];
            in = new FileInputStream(file);
            int offset = 0;
            int count;
            // read may return fewer bytes than asked for, so the loop continues from offset until
            // the array is full or the stream ends.
            while (offset < bytes.length && (count = in.read(bytes, offset, bytes.length - offset)) != -1)
            {
                offset += count;
            }
            // Only the bytes actually read are encoded, so a file that shrank meanwhile gives its
            // shorter content; NO_WRAP keeps the result on one line.
            return Base64.encodeToString(bytes, 0, offset, Base64.NO_WRAP);
        } catch (Exception e)
        {
            e.printStackTrace();
            return "";
        } finally
        {
            closeQuietly(in);
        }
    }

    /**
     * Text of a local file (UTF-8); "" when it can't be read.
     */
    public static String readFileContent(String path)
    {
        if (TextUtils.isEmpty(path))
        {
            return "";
        }
        BufferedReader reader = null;
        try
        {
            // Text is decoded as UTF-8 whatever the device's default charset.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null)
            {
                // Lines are joined with "\n" between them, so every line ending becomes "\n" and a
                // trailing line break is dropped.
                if (builder.length() > 0)
                {
                    builder.append("\n");
                }
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception e)
        {
            e.printStackTrace();
            return "";
        } finally
        {
            closeQuietly(reader);
        }
    }

    /**
     * "12B", "3.5KB", "1.2MB", "1.01GB".
     */
    public static String formatFileSize(long size)
    {
        // The pattern "#.##" rounds to two decimals and drops trailing zeros: 3584 bytes is 3.5
        // and gives "3.5KB", and 1536000 is 1.4648… and gives "1.46MB". The decimal mark follows
        // the device locale.
        DecimalFormat format = new DecimalFormat("#.##");
        if (size < 1024)
        {
            return size + "B";
        } else if (size < 1024 * 1024)
        {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024)
        {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /*********************serialized objects***************/

    /**
     * Writes a Serializable object to file; false when it fails.
     */
    public static boolean writeObject(Object object, File file)
    {
        ObjectOutputStream out = null;
        try
        {
            // The parent folder is made first, so writing into a new subfolder works.
            if (file.getParentFile() != null)
            {
                makeDir(file.getParentFile());
            }
            // The object and everything it refers to must be Serializable, or writeObject throws
            // and false is returned.
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(object);
            out.flush();
            return true;
        } catch (Exception e)
        {
            e.printStackTrace();
            return false;
        } finally
        {
            closeQuietly(out);
        }
    }

    /**
     * The object written by writeObject; null when the file is missing or unreadable.
     */
    public static Object readObject(File file)
    {
        if (file == null || !file.exists())
        {
            return null;
        }
        ObjectInputStream in = null;
        FileInputStream fileIn = null;
        try
        {
            fileIn = new FileInputStream(file);
            in = new ObjectInputStream(fileIn);
            // The caller casts the result; a file whose class no longer matches fails to read and
            // gives null.
            return in.readObject();
        } catch (Exception e)
        {
            e.printStackTrace();
            return null;
        } finally
        {
            // Closing the object stream closes the file stream too; closing fileIn again is
            // harmless and also covers a throw from the ObjectInputStream constructor.
            closeQuietly(in);
            closeQuietly(fileIn);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                // Close failures are dropped, so cleanup in a finally block never replaces the
                // method's own result.
                closeable.close();
            } catch (Exception ignored)
            {
            }
        }
    }
}
