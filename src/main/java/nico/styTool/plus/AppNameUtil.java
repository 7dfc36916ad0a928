/*
 * Resolves the app's display name by reading its own package info and turning the application's
 * label resource id into a string. The result is null if the package lookup throws
 * NameNotFoundException.
 */
package nico.styTool.plus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppNameUtil {
    public static String getAppName(Context context) {
        // Stays null when the lookup fails, so callers must handle a null name.
        String appResLable= null;
        try
        {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int  labelRes = packageInfo.applicationInfo.labelRes;
            appResLable = context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appResLable;
    }
}
