/*
 * Public mutable file entry: name, size, path, and a DownState that starts at 1.
 */
package com.velvenor.managebuilding.entity;

public class DevFileInfo {
    public String FileName = "";
    public int FileSize = 0;
    public String FilePath = "";
    public int DownState = 1;

}
