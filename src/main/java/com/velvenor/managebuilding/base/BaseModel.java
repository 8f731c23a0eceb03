package com.velvenor.managebuilding.base;

import java.io.Serializable;

//BaseModel,只是为了表明下他的实体
public class BaseModel implements Serializable
{
}
