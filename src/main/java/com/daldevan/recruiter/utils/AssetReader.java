/*
 * Reads a text asset through the given Context's AssetManager and returns its lines joined with no
 * separator, so line breaks are dropped.
 */
package com.daldevan.recruiter.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

    public String readAsset(Context context, String file) {

        // If opening or reading fails, the stack trace is printed and whatever text was appended
        // before the failure is returned, which may be an empty string.
        StringBuilder string = new StringBuilder();

        try {
            AssetManager am = context.getAssets();
            InputStreamReader isr = new InputStreamReader(am.open(file));
            BufferedReader bfr = new BufferedReader(isr);
            try {
                while (true) {
                    String str = bfr.readLine();
                    if (str == null) break;
                    string.append(str);
                }
            } finally {
                bfr.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return string.toString();

    }

}
