package com.chuizi.base.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to beans with Gson. Numbers read into untyped fields (Object, List&lt;Object&gt;, Map) become
 * BigDecimal, so a list inside a page bean converts to beans again without 12 turning into 12.0.
 */
public class GsonUtil {

    private static final Gson gson = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.BIG_DECIMAL)
            .create();

    /**
     * A JSON array to a list of beans. Null or empty text gives an empty list.
     */
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        if (json == null || json.trim().length() == 0) {
            return new ArrayList<>();
        }
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list != null ? list : new ArrayList<T>();
    }

    /**
     * A JSON object to a bean; null for null or empty text.
     */
    public static <T> T getObject(String json, Class<T> cls) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        return gson.fromJson(json, cls);
    }

    /**
     * A bean from JSON text or from an already parsed value (map, bean).
     */
    public static <T> T map2Bean(Object json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        if (json instanceof String) {
            return getObject((String) json, cls);
        }
        return gson.fromJson(gson.toJsonTree(json), cls);
    }

    /**
     * A list of beans from JSON array text or from an already parsed list (of maps or beans).
     */
    public static <T> List<T> convertListMap2ListBean(Object json, Class<T> cls) {
        if (json == null) {
            return new ArrayList<>();
        }
        if (json instanceof String) {
            return GsonToList((String) json, cls);
        }
        List<T> list = gson.fromJson(gson.toJsonTree(json), TypeToken.getParameterized(List.class, cls).getType());
        return list != null ? list : new ArrayList<T>();
    }
}
