package com.zenvoza.usdk.api;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zenvoza.usdk.bridge.AbsSDKPlugin;

/**
 * Stand-in for the USDK's application base: it creates the channel plugin that the manifest's
 * meta-data ZENVOZA_PLUGIN names.
 */
public class ZenvoZaApplication extends Application {

	private static AbsSDKPlugin plugin;

	public static AbsSDKPlugin getPlugin() {
		return plugin;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			String name = info.metaData.getString("ZENVOZA_PLUGIN");
			plugin = (AbsSDKPlugin) Class.forName(name).getConstructor(Context.class).newInstance(this);
		} catch (Exception e) {
			throw new RuntimeException("the USDK's channel plugin can't be created", e);
		}
		Log.i("ZenvoZaSDK", "plugin " + plugin.getClass().getName());
		plugin.onApplicationCreate(this);
	}
}
