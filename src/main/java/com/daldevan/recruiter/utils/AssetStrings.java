/*
 * Reads a text asset through the application-wide context from App and returns its lines
 * concatenated without line breaks.
 */
package com.daldevan.recruiter.utils;

import android.content.res.AssetManager;

import com.daldevan.recruiter.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetStrings {

    public static String readAsset(String file) {
        StringBuilder string = new StringBuilder();
        try {
            AssetManager am = App.getAppContext().getAssets();
            // try-with-resources closes both readers, and on any IOException the partial text is
            // discarded and an empty string is returned.
            try (InputStreamReader isr = new InputStreamReader(am.open(file));
                 BufferedReader bfr = new BufferedReader(isr)) {
                while (true) {
                    String str = bfr.readLine();
                    if (str == null) break;
                    string.append(str);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return string.toString();
    }

}
