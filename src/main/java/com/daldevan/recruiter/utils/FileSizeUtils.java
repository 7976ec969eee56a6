/*
 * Measures the size in bytes of a file, or of a whole directory tree by recursion. The total is
 * then either scaled to a chosen unit as a double or rendered with an automatic B/KB/MB/GB suffix.
 * Both public entry points share the same measuring helpers and catch any exception, in which case
 * they report 0. Measuring has a side effect: a path that does not exist is created as an empty
 * file.
 */
package com.daldevan.recruiter.utils;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 类描述：   文件大小计算类
 *
 */
public class FileSizeUtils {
    private static final String TAG = "m";
    /**
     * Unit codes for getSizeInUnit; each step up divides the byte count by another 1024.
     */
    public static final int UNIT_B = 1;
    public static final int UNIT_KB = 2;
    public static final int UNIT_MB = 3;
    public static final int UNIT_GB = 4;


    /**
     * 获取多少单位的大小，默认保留两位小数
     */
    public static double getSizeInUnit(String path, int unit) {
        // Stays 0 if measuring throws, because the assignment happens only after the helper
        // returns. A unit code outside UNIT_B to UNIT_GB also yields 0.0.
        long directorySize = 0;
        File file = new File(path);
        try {
            if (file.isDirectory()) {//计算文件夹大小
                directorySize = getDirectorySize(file);
            } else {
                directorySize = getFileSize(file);//计算文件大小
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertSize(directorySize, unit);
    }


    /**
     * 获取文件夹大小
     */
    private static long getDirectorySize(File file) throws Exception {
        // Subdirectories are summed by recursion and plain files through getFileSize. If listFiles
        // returns null, the loop throws and the caller's catch reports 0 for the whole tree.
        long size = 0;
        File[] fileList = file.listFiles();
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isDirectory()) {
                size = size + getDirectorySize(fileList[i]);
            } else {
                size = size + getFileSize(fileList[i]);
            }
        }
        return size;
    }

    public static String getFormattedSize(String path) {
        long directorySize = 0;
        File file = new File(path);
        try {
            if (file.isDirectory()) { //如果是文件夹就获取文件夹大小
                directorySize = getDirectorySize(file);
            } else {
                directorySize = getFileSize(file); //单个文件大小
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatSize(directorySize);
    }


    /**
     * 获取文件的大小，文件不存在时创建空文件
     */
    private static long getFileSize(File file) throws Exception {
        long size = 0;
        // Size comes from File.length() after opening a stream. A missing file is created empty and
        // counts as 0.
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            size = file.length(); //返回文件流大小
            fis.close();
        } else {
            file.createNewFile();
        }
        return size;
    }

    /**
     * The thresholds are 1024, 1024² and 1024³. For example, 1536 bytes gives "1.50KB" and 512
     * bytes gives "512.00B". Zero is special-cased because the "#.00" pattern would print ".00B".
     */
    private static String formatSize(long size) {
        // No locale is given, so the decimal separator follows the device default and may be a
        // comma.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    private static double convertSize(long size, int unit) {
        // Locale.US fixes a dot separator so Double.valueOf can parse the rounded text back. The
        // round trip rounds to two decimals, so 1536 bytes in UNIT_KB becomes 1.5.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double fileSize = 0.0;
        switch (unit) {
            case UNIT_B:
                fileSize = Double.valueOf(df.format((double) size));
                break;
            case UNIT_KB:
                fileSize = Double.valueOf(df.format((double) size / 1024));
                break;
            case UNIT_MB:
                fileSize = Double.valueOf(df.format((double) size / 1048576));
                break;
            case UNIT_GB:
                fileSize = Double.valueOf(df.format((double) size / 1073741824));
                break;
        }
        return fileSize;
    }
}
