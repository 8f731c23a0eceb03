/*
 * Carries one knowledge base article for display, with read-only getters for its text, images,
 * video and attachments. A static helper turns a doc kind code into a screen title through the
 * app's string resources.
 */
package com.velvenor.managebuilding.entity;

import android.content.Context;
import java.io.Serializable;

/**
 * A knowledge base article (text, pictures, video and attachments).
 */
public class Knowledgebasemanagement implements Serializable {
    private String title;
    /**
     * thumbnail1 to thumbnail3 are separate fields, not a list, so a screen showing them must
     * check each one for null.
     */
    private String thumbnail1;
    private String thumbnail2;
    private String thumbnail3;
    private String regDate;
    private String videoPath;
    private String videoCoverPath;
    /**
     * filepath1 to filepath4 pair by number with fileoriginalname1 to fileoriginalname4, but the
     * class does not keep the pairs in step, so a path may come without its name.
     */
    private String filepath1;
    private String filepath2;
    private String filepath3;
    private String docKindName;
    private String primaryCoverage;
    /**
     * titleByCode is an ordinary field; its no-argument getter returns it and never calls the
     * static getTitleByCode lookup of the same name.
     */
    private String titleByCode;
    private String id;
    private String dataStatus;
    private String doctypeName;
    private String regStaffName;
    private String checkStaffName;
    private String checkDate;
    private String fileoriginalname1;
    private String fileoriginalname2;
    private String fileoriginalname3;
    private String fileoriginalname4;
    private String filepath4;

    public String getTitle() {
        return title;
    }

    public String getThumbnail1() {
        return thumbnail1;
    }

    public String getThumbnail2() {
        return thumbnail2;
    }

    public String getThumbnail3() {
        return thumbnail3;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoCoverPath() {
        return videoCoverPath;
    }

    public String getFilepath1() {
        return filepath1;
    }

    public String getFilepath2() {
        return filepath2;
    }

    public String getFilepath3() {
        return filepath3;
    }

    public String getDocKindName() {
        return docKindName;
    }

    public String getPrimaryCoverage() {
        return primaryCoverage;
    }

    public String getTitleByCode() {
        return titleByCode;
    }

    public String getId() {
        return id;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public String getDoctypeName() {
        return doctypeName;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public String getCheckStaffName() {
        return checkStaffName;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getFileoriginalname1() {
        return fileoriginalname1;
    }

    public String getFileoriginalname2() {
        return fileoriginalname2;
    }

    public String getFileoriginalname3() {
        return fileoriginalname3;
    }

    public String getFileoriginalname4() {
        return fileoriginalname4;
    }

    public String getFilepath4() {
        return filepath4;
    }

    /**
     * The title of a knowledge list for its doc kind code: the string resource named
     * "doc_kind_" + code when the app has one, otherwise the generic knowledge base title.
     */
    public static String getTitleByCode(Context context, String code) {
        // A null context, or a null or empty code, skips the lookup and falls through to the
        // default title.
        if (context != null && code != null && code.length() > 0) {
            // Every character outside letters, digits and underscore becomes an underscore, which
            // keeps the resource name legal; for example, code "a-1" looks up "doc_kind_a_1".
            int id = context.getResources().getIdentifier("doc_kind_" + code.replaceAll("\\W", "_"), "string",
                    context.getPackageName());
            // getIdentifier returns 0 when no string resource has that name, so a code without its
            // own resource also gets the default title.
            if (id != 0) {
                return context.getString(id);
            }
        }
        // Default title, used whenever no matching resource exists.
        return "知识库";
    }
}
