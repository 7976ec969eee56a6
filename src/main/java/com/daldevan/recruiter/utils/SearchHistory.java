/*
 * Keeps up to eight recent search terms, newest first, as one comma-joined string in a private
 * SharedPreferences file. saveSearchHistory moves a repeated term to the front and drops the
 * oldest past eight. getSearchHistory splits the string back into a list, and clearSearchHistory
 * wipes the whole file.
 */
package com.daldevan.recruiter.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daldevan.recruiter.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistory {

    private static final String searchPrefsName = "search_yzy";
    private static final String searchHistoryKey = "search_history";

    public static void saveSearchHistory(String str) {

        SharedPreferences pref = App.getAppContext().getSharedPreferences(searchPrefsName, Context.MODE_PRIVATE);

        if (TextUtils.isEmpty(str)) {
            return;
        }
        // The comma separates stored terms, so a term keeps none of its own.
        str = str.replace(",", " ");

        // split drops trailing empty pieces, so "a,b," yields [a, b], while an empty preference
        // yields one empty string.
        String[] newStr = pref.getString(searchHistoryKey, "").split(",");
        List<String> str_List = new ArrayList<String>(Arrays.asList(newStr));
        SharedPreferences.Editor editor = pref.edit();

        if (str_List.size() > 0) {
            for (int i = 0; i < str_List.size(); i++) {
                // Only the first equal entry is removed before the term is reinserted at index 0,
                // e.g. [b, a] plus a becomes [a, b].
                if (str.equals(str_List.get(i))) {
                    str_List.remove(i);
                    break;
                }

            }
            str_List.add(0, str);
            // The list grows by at most one per call, so dropping one entry keeps it at eight.
            if (str_List.size() > 8) {
                str_List.remove(str_List.size() - 1);
            }
            String baoCunStr = "";
            for (int i = 0; i < str_List.size(); i++) {
                baoCunStr += str_List.get(i) + ",";
            }
            editor.putString(searchHistoryKey, baoCunStr);
            editor.commit();
        } else {
            editor.putString(searchHistoryKey, str + ",");
            editor.commit();
        }
    }

    public static List<String> getSearchHistory() {

        SharedPreferences pref = App.getAppContext().getSharedPreferences(searchPrefsName, Context.MODE_PRIVATE);

        String[] newStr = pref.getString(searchHistoryKey, "").split(",");
        List<String> str_List = new ArrayList<String>(Arrays.asList(newStr));
        // The single empty string from an empty preference is cleared so callers get an empty
        // list.
        if (str_List.size() == 1 && str_List.get(0).equals("")) {
            str_List.clear();
        }

        return str_List;

    }

    public static void clearSearchHistory() {
        SharedPreferences pref = App.getAppContext().getSharedPreferences(searchPrefsName, Context.MODE_PRIVATE);
        if (pref != null) {
            pref.edit().clear().commit();
        }
    }

}
