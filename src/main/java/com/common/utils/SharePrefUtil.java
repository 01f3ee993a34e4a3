/*
 * Static wrapper around one SharedPreferences file, named after the app package and opened in
 * private mode. It stores primitives, strings, string sets, and objects serialized to JSON. The
 * file is opened lazily: callers may call init, or the first accessor falls back to
 * ConstantsUtil.mainContext. Writes go through edit() and commit(), so each one finishes on the
 * calling thread. Null keys are ignored on writes and return the default on reads.
 */
package com.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public class SharePrefUtil {

    /**
     * A single handle shared by every method. It is assigned once and never reset, not even by
     * clear.
     */
    private static SharedPreferences mSP;

    /**
     * Only the first call has any effect; later calls with another context are ignored. The
     * application context is used, so the handle does not hold on to the Activity or Service
     * passed in.
     */
    public static void init(Context context) {
        if (mSP == null) {
            synchronized (SharePrefUtil.class) {
                if (mSP == null) {
                    mSP = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                }
            }
        }
    }

    public static SharedPreferences getSharedPreferences() {
        if (mSP == null) {
            // If init was never called and ConstantsUtil.mainContext is still null, init throws a
            // NullPointerException on context.getApplicationContext().
            init(ConstantsUtil.mainContext);
        }
        return mSP;
    }

    /**
     * 根据key获取String
     *
     * @param key
     * @param defValue 默认值
     * @return
     */
    public static String getString(String key, String defValue) {
        if (key == null)
            return defValue;
        return getSharedPreferences().getString(key, defValue);
    }

    /**
     * 保存一个key-value
     *
     * @param key
     * @param value
     */
    public static void putString(String key, String value) {
        if (key == null)
            return;
        // commit writes synchronously and returns a success flag, which is ignored here, as in the
        // other put methods.
        getSharedPreferences().edit().putString(key, value).commit();
    }

    /**
     * 根据key读取保存的StringSet
     *
     * @param key
     * @param defValues
     * @return 对应key的value，如果没有，返回defValues
     */
    public static Set<String> getStringSet(String key, Set<String> defValues) {
        if (key == null)
            return defValues;
        return getSharedPreferences().getStringSet(key, defValues);
    }

    /**
     * 保存一个key-StringSet
     */
    public static void putStringSet(String key, Set<String> values) {
        if (key == null)
            return;
        getSharedPreferences().edit().putStringSet(key, values).commit();
    }



    /**
     * 根据key获取值
     *
     * @param key
     * @param defValue 默认值
     * @return
     */
    public static int getInt(String key, int defValue) {
        if (key == null)
            return defValue;
        return getSharedPreferences().getInt(key, defValue);
    }

    /**
     * 保存一个key-value
     *
     * @param key
     * @param value
     */
    public static void putInt(String key, int value) {
        if (key == null)
            return;
        getSharedPreferences().edit().putInt(key, value).commit();
    }

    /**
     * 根据key获取值
     *
     * @param key
     * @param defValue 默认值
     * @return
     */
    public static long getLong(String key, long defValue) {
        if (key == null)
            return defValue;
        return getSharedPreferences().getLong(key, defValue);
    }

    /**
     * 保存一个key-value
     */
    public static void putLong(String key, long value) {
        if (key == null)
            return;
        getSharedPreferences().edit().putLong(key, value).commit();
    }

    /**
     * 根据key获取值
     *
     * @param key
     * @param defValue 默认值
     * @return
     */
    public static float getFloat(String key, float defValue) {
        if (key == null)
            return defValue;
        return getSharedPreferences().getFloat(key, defValue);
    }

    /**
     * 保存一个key-value
     */
    public static void putFloat(String key, float value) {
        if (key == null)
            return;
        getSharedPreferences().edit().putFloat(key, value).commit();
    }

    /**
     * 根据key获取值
     *
     * @param key
     * @param defValue 默认值
     * @return
     */
    public static double getDouble(String key, double defValue) {
        // SharedPreferences has no double type, so doubles are stored as strings. Example:
        // putDouble("k", 1.5) stores "1.5" and this method parses it back. A missing key parses
        // the default's own text. Unparsable text, or a value stored under another type, makes the
        // read throw, and defValue is returned.
        if (key == null)
            return defValue;
        try {
            String val = getSharedPreferences().getString(key, String.valueOf(defValue));
            return Double.parseDouble(val);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * 保存一个key-value
     */
    public static void putDouble(String key, double value) {
        // Goes through putString, so a null key is ignored here too.
        putString(key, String.valueOf(value));
    }

    /**
     * 根据key获取值
     *
     * @param key
     * @param defValue 默认值
     * @return
     */
    public static boolean getBoolean(String key, boolean defValue) {
        if (key == null)
            return defValue;
        return getSharedPreferences().getBoolean(key, defValue);
    }

    /**
     * 保存一个key-value
     */
    public static void putBoolean(String key, boolean value) {
        if (key == null)
            return;
        getSharedPreferences().edit().putBoolean(key, value).commit();
    }

    /**
     * 保存指定的对象
     *
     * @param key
     * @param value
     */
    public static void putObject(String key, Object value) {
        // The object is serialized to JSON and saved as a plain string entry, so getString on the
        // same key returns that JSON.
        String json = JsonUtils.toJson(value);
        putString(key, json);
    }

    /**
     * 获取指定的对象
     *
     * @param key
     * @param defValue 默认值
     * @param typeOfT
     * @return
     */
    public static <T> T getObject(String key, Class<T> typeOfT,
                                  T defValue) {
        // A missing key reads as the empty default. When StringUtils.isNull accepts the result,
        // defValue is returned without parsing; otherwise the stored JSON is turned into typeOfT.
        String json = getString(key, "");
        if (StringUtils.isNull(json)) {
            return defValue;
        }

        return JsonUtils.fromJson(json, typeOfT);
    }

    /**
     * 获取指定的对象
     *
     * @param key
     * @param defValue 默认值
     * @param typeOfT
     * @return
     */
    public static <T> T getObject(String key, TypeToken<T> typeOfT,
                                  T defValue) {
        // The TypeToken overload handles generic targets such as a List of some element type,
        // whose element type a plain Class cannot carry through erasure.
        String json = getString(key, "");
        if (StringUtils.isNull(json)) {
            return defValue;
        }

        return JsonUtils.fromJson(json, typeOfT);
    }

    /**
     * 移除一个key
     *
     * @param key
     */
    public static void remove(String key) {
        if (key == null)
            return;
        getSharedPreferences().edit().remove(key).commit();
    }

    /**
     * 清空
     */
    public static void clear() {
        // Removes every key in this shared file, including keys written by unrelated callers.
        getSharedPreferences().edit().clear().commit();
    }
}
