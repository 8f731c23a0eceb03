/*
 * Loads per-screen field settings from the server and applies them to views found by tag: titles,
 * visibility and the required flag. getInstance returns one shared instance, and its constructor
 * starts loadConfig, whose response fills the static configCache keyed by resource flag and then
 * by field name. The cache is dropped when the current user's member code changes or when
 * clearCache is called. The apply methods read only the cache, so before the response arrives the
 * lookup yields null and the resulting exception is caught and logged.
 */
package com.velvenor.managebuilding.common;

import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ConfigOrignal;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.LocalConfigOriginal;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.HashMap;

import org.json.JSONException;

public class DynamicConfigLab
{

	/**
	 * Static, so it outlives instances and is shared across every resource flag.
	 */
	private static HashMap<String,HashMap<String, LocalConfigOriginal.LocalConfigModel>> configCache;
	private static String memberCode;
	private String resourceFlag;
	private DynamicConfigLab(BaseVolleyActivity activity, String aResourceFlag)
	{
		resourceFlag = aResourceFlag;
		loadConfig(activity);
	}

	private static DynamicConfigLab instance;

	public static DynamicConfigLab getInstance(BaseVolleyActivity activity, String resourceFlag)
	{
		String memberTemp = CurrentUser.newInstance(activity).getMemberCode();

		// A null stored code or a different user discards every cached flag.
		if(memberCode == null || !memberCode.equals(memberTemp))
		{
			memberCode = memberTemp;
			configCache = null;
		}

		// A new instance, and so a new request, is made while the cache has no entry for this
		// flag, so repeated calls before the first reply each send another request.
		if(instance == null || !resourceFlag.equals(instance.resourceFlag) || configCache == null || configCache.get(resourceFlag) == null)
		{
			instance = new DynamicConfigLab(activity, resourceFlag);
			LogUtil.logWarn("初始化动态配置信息");
		}

		return instance;
	}

	public static void clearCache()
	{
		configCache = null;
	}

	/**
	 * 加载动态配置
	 *
	 */
	private void loadConfig(final BaseVolleyActivity activity)
	{
		String url = ApiConst.buildUrl("/velvenorUI/runManagement/standard/disConf/dynamicDisConf/getList_app.ht");
		HashMap<String,String> params = new HashMap<>();
		params.put("memberCode",memberCode);
		params.put("resourceFlag", resourceFlag);
		params.put("dataStatus","publish");
		activity.volleyPost(url,params, new VolleyResponse()
		{
			@Override
			public void onVolleyError(VolleyError error)
			{

			}

			@Override
			public void onVolleyResponse(String response) throws JSONException
			{
				LogUtil.logWarn("原始配置="+response);
				// Only the first row is read, and every backslash is removed from its contentApp
				// before that text is parsed again as JSON.
				String localConfig = new Gson().fromJson(response, ConfigOrignal.class).getRows().get(0).getContentApp().replace("\\","") ;
				LogUtil.logWarn("本地配置="+localConfig);
				LocalConfigOriginal localConfigOriginal = new Gson().fromJson(localConfig, LocalConfigOriginal.class);
				if (configCache == null)
				{
					configCache = new HashMap<>();
				}
				// If the flag is already cached, later replies are ignored, so the first reply
				// wins.
				if(!configCache.containsKey(resourceFlag))
				{
					configCache.put(resourceFlag, new HashMap<String, LocalConfigOriginal.LocalConfigModel>());

					for(LocalConfigOriginal.LocalConfigModel localConfigModel : localConfigOriginal.getRows())
					{
						configCache.get(resourceFlag).put(localConfigModel.getField(),localConfigModel);
					}
				}

			}
		});
	}


	public void applyTitles(View views)
	{
		try
		{
				HashMap<String, LocalConfigOriginal.LocalConfigModel> configs = configCache.get(resourceFlag);
				for(String field : configs.keySet())
				{
					// For flag "repair" and field "name" the tag is "repair_name_title". Fields
					// with no matching view are skipped.
					TextView titleView = views.findViewWithTag(resourceFlag + "_" + field + "_title");

					if(titleView != null)
					{
						titleView.setText(configs.get(field).getTitle());
					}
				}
			LogUtil.logWarn("自动配置标题完成");
		}catch (Exception e)
		{
			LogUtil.logThrowable("自动配置标题出错",e);
		}
	}



	public void applyVisibility(View views)
	{
		try
		{
				HashMap<String, LocalConfigOriginal.LocalConfigModel> configs = configCache.get(resourceFlag);
				for(String field : configs.keySet())
				{
					View fieldView = views.findViewWithTag(resourceFlag + "_" + field + "_visibility");
					if(fieldView != null)
					{
						// GONE rather than INVISIBLE, so hidden fields take no layout space.
						fieldView.setVisibility(configs.get(field).isHidden() ? View.GONE : View.VISIBLE);
					}
				}
			LogUtil.logWarn("自动配置可见性完成");
		}catch (Exception e)
		{
			LogUtil.logThrowable("自动配置可见性出错",e);
		}
	}

	/**
	 * Tag format is flag_field_required; "T" in ifRequired marks the field required.
	 */
	public void applyRequired(View views)
	{
		try
		{
				HashMap<String, LocalConfigOriginal.LocalConfigModel> configs = configCache.get(resourceFlag);
				for(String field : configs.keySet())
				{
					View fieldView = views.findViewWithTag(resourceFlag + "_" + field + "_required");
					// Views with the tag that are not a SingleLineView are skipped.
					if(fieldView instanceof SingleLineView)
					{
						((SingleLineView) fieldView).setRequired("T".equals(configs.get(field).getIfRequired()));
					}
				}
			LogUtil.logWarn("自动配置必填完成");
		}catch (Exception e)
		{
			LogUtil.logThrowable("自动配置必填出错",e);
		}
	}

}
