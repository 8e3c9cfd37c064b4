/*
 * Static helpers with no shared state. Two read this app's package info for its version number or
 * version name. One writes a bitmap as a PNG file and copies those bytes into the shared image
 * collection. Two tidy numbers: one trims trailing zeros from a decimal string and one rounds a
 * double to two places.
 */
package com.drarivan.live.app.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;

public class Utils {

    /**
     * Looks up the package by the context's own package name with flags 0, so only basic
     * PackageInfo fields are filled. On NameNotFoundException the stack trace is printed and 0 is
     * returned.
     */
    public static int getLocalVersion(Context ctx) {
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
            Log.d("sss", "本软件的版本号：" + localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Does the same lookup as getLocalVersion but reads versionName. On NameNotFoundException it
     * returns the empty string set at the start.
     */
    public static String getLocalVersionName(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
            Log.d("sss", "本软件的版本号：" + localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Writes the bitmap as a PNG to the app's own external Pictures folder, copies it into
     * MediaStore under Pictures/, and returns the file path; returns null on any failure.
     */
    public static String saveBitmap(Context context, Bitmap b, String strFileName) {
        FileOutputStream fileOutputStream = null;
        OutputStream outputStream=null;
        BufferedInputStream inputStream=null;
        try {
            File store = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (!store.exists()) {
                store.mkdirs();
            }
            //创建一个file文件
            File file = new File(store, strFileName);
            // FileOutputStream replaces any existing file of the same name in this folder, so
            // saving twice under one name keeps only the newer image.
            fileOutputStream = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            //把文件的流存储在相册
            //准备插入到系统相册所需要的数据
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DESCRIPTION, "This is an image");
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, strFileName);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.Images.Media.TITLE, "Image.png");
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/");

            //给要插入的图片新建一个URl
            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            //获取ContentResolver对象
            ContentResolver contentResolver = context.getContentResolver();
            //调用ContentResolver的insert方法将外部路径插入到系统相册
            Uri insertUri = contentResolver.insert(external, contentValues);

            // Reads back the file just written instead of compressing the bitmap again, so the
            // media copy matches the private file byte for byte.
            inputStream = new BufferedInputStream(new FileInputStream(file));

            try {
                if (insertUri != null) {
                    //根据新的路径和之前的输入流拷贝图片到新的路径
                    outputStream = contentResolver.openOutputStream(insertUri);
                }
                // If insert returned no URI or no stream could be opened, the copy is skipped
                // without an error. The broadcast is still sent and the private path is still
                // returned.
                if (outputStream != null) {
                    // Copies in 4096-byte chunks: for a 10000-byte PNG the loop writes 4096, 4096
                    // and 1808 bytes, then read returns -1.
                    byte[] bf = new byte[4096];//分批读取图片，避免图片过大
                    int len;
                    while ((len = inputStream.read(bf)) != -1) {
                        outputStream.write(bf, 0, len);
                    }
                    outputStream.flush();
                }
                //最后通知图库更新
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                // The finally block below still runs after this return and closes the open
                // streams.
                return file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception in either the outer steps or the copy.
        return null;
    }

    /**
     * Trims only when a dot appears after the first character. "12.500" becomes "12.5", and
     * "12.000" becomes "12." and then "12". "100" and ".50" come back unchanged: one has no dot
     * and the other has it at index 0.
     */
    public static String subZeroAndDot(String s){
        if(s.contains(".") && s.indexOf(".")>0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//去如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Rounds half up to two places from the exact binary value of the double. So 3.14159 gives
     * 3.14 and 0.125 gives 0.13, but 2.675, stored just below 2.675, gives 2.67.
     */
    public static double initDouble(double need){
        BigDecimal bg = new BigDecimal(need).setScale(2, BigDecimal.ROUND_HALF_UP);
        return bg.doubleValue();
    }
}
