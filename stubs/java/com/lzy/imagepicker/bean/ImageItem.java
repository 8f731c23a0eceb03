// Stand-in for lzy ImagePicker 0.6.x (not served by any registry): only the members the app calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** A picked image: its name, path on the device, size in bytes and MIME type. */
public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public String mimeType;
}
