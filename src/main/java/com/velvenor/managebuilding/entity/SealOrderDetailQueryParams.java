/*
 * Parameter type on rContractListMain holding two private boolean menu flags.
 */
package com.velvenor.managebuilding.entity;

public class SealOrderDetailQueryParams extends BaseParams<rContractListMain> {

    private boolean isShowMenuSubmit;

    private boolean isShowMenuSave;


}
