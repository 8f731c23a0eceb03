/*
 * Extends the HiChip camera client with app-side state for one device, such as name, uid, push
 * binding, thumbnail, recording and connection flags. Identity is the device uid alone, because
 * equals and hashCode look only at deviceUid, so registerCamera adds at most one entry per uid to
 * HiDataValue.cameraList. connect skips uids starting with AAES. isFishEye caches the device mold
 * in preferences so it can still answer while the device is offline. Push bind and unbind results
 * from the SDK callback are passed on to bindListener when one is set.
 */
package com.velvenor.managebuilding.monitor.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.hichip.control.HiCamera;
import com.hichip.push.HiPushSDK;
import com.velvenor.managebuilding.monitor.CommandFunction;
import com.velvenor.managebuilding.monitor.SharePreUtils;

public class MyCamera extends HiCamera{

	public String deviceUid;
    public HiPushSDK pushSdk;
    public CommandFunction commandFunction;
    public Bitmap thumbnail = null;
    public int bindRetryCount = 0;
    private OnBindPushResult bindListener;
    public boolean fishEyeChecked = false;
    public int pushState = 0;
    public boolean pushBound = false;
    private String cameraName = ""; 					// 当前Camera名称
    public boolean recording = false;
    private int retryCount = 1;

    public int streamState = 0;
    private int streamType = 0;

	public boolean online = false;
	public boolean connecting = false;
	
	private int bindAddress = 0;
	private boolean firstLaunch = true;
	private Context context;
	private byte[] pushData = null;

	private boolean bindDone = false;
	private int pushFlags = 0;

	public MyCamera(Context context, String name, String deviceUid, String username, String password){
		super(context, deviceUid, username, password);
		cameraName = name;
		this.deviceUid = deviceUid;
		this.context = context;
		commandFunction = new CommandFunction();

	}

	//把Camera注册到HiDataValue.cameraList中
	public void registerCamera()
	{
		// Relies on equals by uid, so a second MyCamera with the same uid is not added.
		if(!HiDataValue.cameraList.contains(this))
		{
			HiDataValue.cameraList.add(this);
		}
	}

	public void setStreamType(int type)
	{
		this.streamType = type;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	@Override
	public void connect() {

		//UID以AAES开头的设备不进行连接
		if(getUid() != null && getUid().length() > 4 && !getUid().substring(0, 4).equalsIgnoreCase("AAES"))
		{
			super.connect();
		}
	}

	/**
	 * 判断当前设备是否是鱼眼设备
     */
	public boolean isFishEye()
	{
		boolean state = false;

		if(context != null)
		{
			int fishState = 0;

			// State 4 counts as connected: the mold is read live and saved under uid + "isFishEye"
			// in the "cache" preferences. In any other state the saved value is used. Without a
			// context the method returns false.
			if(getConnectState() == 4)
			{
				fishState = getmold();
				SharePreUtils.putInt("cache", context, getUid() + "isFishEye", getmold());
			}
			else
			{
				fishState = SharePreUtils.getInt("cache", context, getUid() + "isFishEye");
			}

			state = fishState == 1 ? true : false;
		}

		return state;
	}



	// 绑定结果自定义回调接口
	public interface OnBindPushResult
	{
		void onBindSuccess(MyCamera myCamera);
		void onBindFailed(MyCamera myCamera);
		void onUnbindSuccess(MyCamera myCamera);
		void onUnbindFailed(MyCamera myCamera);
	}


	// SDK层提供的绑定结果回调接口
	private HiPushSDK.OnPushResult pushResult = new HiPushSDK.OnPushResult() {

		@Override
		public void pushBindResult(int flag, int modelFlag, int errNo) {
			// Marks that some result arrived before it is dispatched.
			bindDone = true;
			Log.e("final_Bind_address==", pushSdk.getPushServer());

			// modelFlag 0 is a bind result and 1 an unbind result. Bind errNo values other than 0,
			// -1 and -2, and unbind values other than 0 and -1, reach no listener.
			if(modelFlag == 0)									//绑定操作
			{
				if(errNo == 0)									//绑定成功
				{
					// flag is kept as the bound address only on a successful bind.
					bindAddress = flag;

					if(bindListener != null)
						bindListener.onBindSuccess(MyCamera.this);
				}
				else if(-1 == errNo || -2 == errNo)				//绑定失败
				{
					if(bindListener != null)
						bindListener.onBindFailed(MyCamera.this);
				}
			}
			else if(modelFlag == 1)						//解绑操作
			{
                if(errNo == 0)								//解绑成功
				{
					if(bindListener != null)
						bindListener.onUnbindSuccess(MyCamera.this);
				}
				else if(-1 == errNo)						//解绑失败
				{
					if(bindListener != null)
						bindListener.onUnbindFailed(MyCamera.this);
				}
			}
		}
	};

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses only deviceUid, matching equals, so cameras with equal uids hash alike.
		result = prime * result + ((deviceUid == null) ? 0 : deviceUid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MyCamera other = (MyCamera) obj;
		if (deviceUid == null) {
			if (other.deviceUid != null)
				return false;
		} else if (!deviceUid.equals(other.deviceUid))
			return false;
		return true;
	}
}
