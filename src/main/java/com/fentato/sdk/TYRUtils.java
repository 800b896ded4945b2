/*
 * Reads this app's manifest meta-data, orientation, label and asset images to configure a splash
 * screen, then hands off to the game activity. getMetaData is the shared reader. getModelPName,
 * getSplashImgName and getSplashBGC each look up one key through it and treat an empty string as
 * absent. startGameMainActivity ends the flow by starting the named activity and finishing the
 * caller.
 */
package com.fentato.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.fentato.sdk.bean.TYRModelP;

import java.io.IOException;
import java.io.InputStream;

public class TYRUtils {
    /**
     * Same orientation check as isLand, taking an Activity.
     */
    public static boolean appisLand(Activity activity) {
        return isLand(activity);
    }

    public static boolean isLand(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** application 的 meta-data 值,没有时为 "" */
    public static String getMetaData(Context context, String key) {
        try {
            // The metaData Bundle is null when the application declares no meta-data, so it is
            // checked before get.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // Values that aapt stored as numbers or booleans come back through toString; for
            // example, a boolean true becomes "true".
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package also yields "", so callers see a single
            // "absent" value.
            return "";
        }
    }

    public static TYRModelP getModelPName(Context context) {
        String splash = getMetaData(context, "splash_p");
        // null tells callers that no splash callback class was configured.
        return TextUtils.isEmpty(splash) ? null : new TYRModelP(splash);
    }

    public static String getGameName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static Object getObjectByFullPackageName(Context context, String className, boolean showLog) {
        try {
            // The class needs a public no-arg constructor. Any reflective failure, including class
            // not found, lands in the catch and gives null.
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            if (showLog) {
                Log.w("TYYSDK", "can not create " + className, e);
            }
            return null;
        }
    }

    public static String getSplashImgName(Context context, boolean land) {
        return getMetaData(context, land ? "SplashImgLand" : "SplashImgPort");
    }

    public static Bitmap getImageFromAssetsFile(Context context, String name) {
        // try-with-resources closes the asset stream. A missing asset throws IOException and
        // yields null, while undecodable data makes decodeStream itself return null.
        try (InputStream is = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            return null;
        }
    }

    public static void setSplashIMG_SC(Activity activity, ImageView imageView) {
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /** 闪屏背景色 "#rrggbb",没有时为 "";aapt 把 "#rrggbb" 存为颜色整数 */
    public static String getSplashBGC(Context context) {
        String color = getMetaData(context, "SplashBGC");
        // Example: "#ff0000" is stored as 0xffff0000 and read back as "-65536". It matches the
        // pattern, masking keeps 0xff0000, and the result is "#ff0000" with the alpha dropped.
        // Non-numeric text and "" pass through unchanged.
        return color.matches("-?\\d+") ? String.format("#%06x", Integer.parseInt(color) & 0xffffff) : color;
    }

    public static void startGameMainActivity(Activity activity, String className) {
        Intent intent = new Intent();
        intent.setClassName(activity, className);
        activity.startActivity(intent);
        // Finishing right after starting removes the splash from the back stack, so Back from the
        // game does not return to it.
        activity.finish();
    }
}
