/*
 * Reads version data for this app or any named package through the app-wide context's
 * PackageManager, and tells whether a package has a launchable activity.
 */
package com.eltera.lib.common.util;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageUtils
{
  public static int getVersionCode()
  {
    return getVersionCode(AppContext.getContext().getPackageName());
  }

  public static int getVersionCode(String packageName)
  {
    // -1 is returned when the name is empty or no such package is installed; the lookup error is
    // only printed.
    int versionCode = -1;
    if (!TextUtils.isEmpty(packageName)) {
      try
      {
        PackageInfo packageInfo = AppContext.getContext().getPackageManager().getPackageInfo(packageName, 
          0);
        if (packageInfo != null)
        {
          versionCode = packageInfo.versionCode;
        }
      }
      catch (PackageManager.NameNotFoundException e)
      {
        e.printStackTrace();
      }
    }

    return versionCode;
  }

  public static String getPackageName2()
  {
    return AppContext.getContext().getPackageName();
  }

  public static String getVersionName()
  {
    return getVersionName(AppContext.getContext().getPackageName());
  }

  public static String getVersionName(String packageName)
  {
    // null is returned for an empty name or an unknown package.
    String versionName = null;
    if (!TextUtils.isEmpty(packageName)) {
      try
      {
        PackageInfo packageInfo = AppContext.getContext().getPackageManager().getPackageInfo(packageName, 
          0);
        if (packageInfo != null)
        {
          versionName = packageInfo.versionName;
        }
      }
      catch (PackageManager.NameNotFoundException e)
      {
        e.printStackTrace();
      }
    }

    return versionName;
  }

  public static boolean isInstalled(String packageName) {
    // A package with no launcher activity has no launch intent, so it counts as not installed.
    return (!(StringUtils.isBlank(packageName))) && (getLaunchIntent(packageName) != null);
  }

  public static Intent getLaunchIntent(String packageName) {
    return AppContext.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
  }
}
