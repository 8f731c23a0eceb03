package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/*设备台帐*/

public class RDeviceListListOriginal extends BaseArray<RDeviceList> {

}
