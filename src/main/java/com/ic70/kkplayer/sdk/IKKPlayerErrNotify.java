/*
 * Callback that receives the result code and the error id of opening media.
 */
package com.ic70.kkplayer.sdk;

public interface IKKPlayerErrNotify 
{
    void OpenMediaStateNotify( int res ,int errorId);
   
}
