/*
 * Reads the running app's package details, plus a channel name taken from the APK file itself.
 * Package info is fetched once in the constructor, and if that lookup fails the getters return 0
 * or null. The channel comes from the name of the first APK entry that starts with
 * META-INF/channel, minus its first two dash-separated parts.
 */
package com.s.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class PackageUtils {
	private Context context;
	private PackageInfo packageInfo;
	
	public PackageUtils(Context context) {
		this.context = context;
		
		try {
			packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public int getVersionCode() {
		return packageInfo != null ? packageInfo.versionCode : 0;
	}
	
	public String getVersionName() {
		return packageInfo != null ? packageInfo.versionName : null;
	}
	
	public String getPackageName() {
		return packageInfo != null ? packageInfo.packageName : null;
	}
	
	public String getAppName() {
		return packageInfo != null ? packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString() : null;
	}
	
	public String getChannel() {
		String info = null;
		ZipFile apkZip = null;
		
		try {
			apkZip = new ZipFile(context.getApplicationInfo().sourceDir);
			Enumeration<?> entries = apkZip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = ((ZipEntry) entries.nextElement());
				// Scans entries in zip order and stops at the first match.
				if (entry.getName().startsWith("META-INF/channel")) {
					info = entry.getName();
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (apkZip != null) {
				try {
					apkZip.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		if (info != null) {
			String[] details = info.split("-");
			
			// Example: "META-INF/channel-x-abc" gives "abc", and "META-INF/channel-x-a-b" gives
			// "a-b" because the cut falls after the second dash. Names with fewer than two dashes
			// are returned whole.
			if (details.length >= 3) {
				info = info.substring(details[0].length() + details[1].length() + 2);
			}
		}
		
		return info;
	}
}
