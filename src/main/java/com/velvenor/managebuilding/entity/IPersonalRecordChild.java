/*
 * Interface for a record child made of nine numbered title and content slots plus a show-empty
 * flag. Implementers supply a getter and a setter for every slot and for the flag.
 */
package com.velvenor.managebuilding.entity;

/**
 * 获取子编目接口
 */
public interface IPersonalRecordChild {
    /**
     * Slots run from 1 to 9, and each title pairs with the content of the same number.
     */
    String getTitle1();

    void setTitle1(String title);

    String getContent1();

    void setContent1(String content);

    String getTitle2();

    void setTitle2(String title2);

    String getContent2();

    void setContent2(String content2);

    String getTitle3();

    void setTitle3(String title3);

    String getContent3();

    void setContent3(String content3);

    String getTitle4();

    void setTitle4(String title);

    String getContent4();

    void setContent4(String content4);

    String getTitle5();

    void setTitle5(String title5);

    String getContent5();

    void setContent5(String content5);

    String getTitle6();

    void setTitle6(String title6);

    String getContent6();

    void setContent6(String content6);

    String getTitle7();

    void setTitle7(String title7);

    String getContent7();

    void setContent7(String content7);

    String getTitle8();

    void setTitle8(String title8);

    String getContent8();

    void setContent8(String content8);

    String getTitle9();

    void setTitle9(String title9);

    String getContent9();

    void setContent9(String content9);

    boolean isShowEmpty();

    void setShowEmpty(boolean showEmpty);
}
