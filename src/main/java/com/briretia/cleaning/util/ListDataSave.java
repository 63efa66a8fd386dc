/*
 * Stores a list as one JSON string under a key in a private SharedPreferences file and reads it
 * back with Gson. One editor is created per instance and reused for every write.
 */
package com.briretia.cleaning.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ListDataSave {
 
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    public ListDataSave(Context mContext, String preferenceName) {
        preferences=mContext.getSharedPreferences(preferenceName,
                Context.MODE_PRIVATE);
        editor=preferences.edit();
    }
     
    public <T> void setDataList(String tag, List<T> datalist) {  
        // A null or empty list returns without writing, so any earlier value stays; otherwise the
        // whole file is cleared before the put, leaving only this tag, and commit writes
        // synchronously.
        if (null == datalist || datalist.size() <= 0)  
            return;  
        Gson gson = new Gson();  
        String strJson = gson.toJson(datalist);
        editor.clear();
        editor.putString(tag, strJson);  
        editor.commit();
    }  
     
    public <T> List<T> getDataList(String tag) {  
        List<T> datalist=new ArrayList<T>();  
        // A missing tag yields a new empty ArrayList, not null.
        String strJson = preferences.getString(tag, null);  
        if (null == strJson) {  
            return datalist;
        }
        Gson gson = new Gson();  
        datalist = gson.fromJson(strJson, new TypeToken<List<T>>() {}.getType());
        return datalist;  
    } 
     
}
