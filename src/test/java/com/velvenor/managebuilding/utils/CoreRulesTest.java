package com.velvenor.managebuilding.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ImageTools;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerNeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the shared core that the jobs rest on: money in words, number text, stored settings, photos to upload. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void moneyInChineseWords() {
        assertEquals("零元整", NumberUtil.toChineseUppercase(0d));
        assertEquals("壹仟万元整", NumberUtil.toChineseUppercase(10000000d));
        assertEquals("壹拾元零伍角", NumberUtil.toChineseUppercase(10.5));
        assertEquals("负叁元零伍分", NumberUtil.toChineseUppercase(-3.05));
        assertEquals("5", NumberUtil.normalizeNumber(5.0));
        assertEquals("2.5", NumberUtil.normalizeNumber(2.5));
    }

    @Test
    public void settingsAreStoredAndToggled() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("d", SharedPreferencesUtil.readString(context, "URL_MAIN", "d"));
        SharedPreferencesUtil.writeString(context, "URL_MAIN", "http://127.0.0.1:1");
        assertEquals("http://127.0.0.1:1", SharedPreferencesUtil.readString(context, "URL_MAIN", "d"));
        assertTrue(SharedPreferencesUtil.toggleBoolean(context, "flag"));
        assertFalse(SharedPreferencesUtil.toggleBoolean(context, "flag"));
    }

    /** A photo that already fits is still handed back as a bitmap of its own: the upload dialog recycles the decoded one. */
    @Test
    public void aSmallPhotoOutlivesTheRecycledOriginal() {
        Bitmap photo = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888);
        Bitmap scaled = ImageTools.scaleBitmap(photo, 400, 400);
        photo.recycle();
        assertFalse(scaled.isRecycled());
        assertEquals(160, scaled.getWidth());
    }

    /** A reply read by VolleyResponse.inflate holds its data and rows as the type asked for. */
    @Test
    public void anInflatedReplyHoldsTheAskedType() {
        BaseOriginal<CustomerNeed> reply = VolleyResponse.inflate(
                "{\"result\":1,\"data\":{\"customerName\":\"甲\"},\"rows\":[{\"customerName\":\"乙\"}]}", CustomerNeed.class);
        assertEquals("甲", reply.getData().getCustomerName());
        assertEquals("乙", reply.getRows().get(0).getCustomerName());
    }
}
