package cn.com.talrelix.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonUtil {

    /**
     * One shared Gson instance is used for all conversions.
     */
    private static Gson gson = new Gson();

    /**
     * 使用Gson实现json转化对象
     *
     * @param clazz   JSonString 封装的对象
     * @param jsonStr json转换的数据
     * @return object T
     */
    public static <T> T json2Bean(Class<T> clazz, String jsonStr) {
        // Returns null when jsonStr is null or malformed; the syntax error is only printed, not
        // thrown.
        T ob = null;
        try {
            ob = gson.fromJson(jsonStr, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return ob;
    }

    /**
     * json字符串转换对象
     *
     * @param data json字符串
     * @param type TypeToken<T>()
     * @return 转换后的对象
     */
    public static <T> T json2Bean(String data, java.lang.reflect.Type type) {

        // Unlike the Class overload, a JsonSyntaxException reaches the caller here.
        return gson.fromJson(data, type);
    }

    /**
     * Object对象转Json String
     *
     * @param src       Object类型对象
     * @return String类型json数据
     */
    public static String object2String(Object src) {
        // Gson skips null fields by default, so they do not appear in the output.
        return gson.toJson(src);
    }

    /**
     * json转化arrayList对象
     *
     * @param clazz   JsonString 实体类对象
     * @param jsonStr json转换的数据
     * @return object arrayList
     */
    public static <T> ArrayList<T> json2List(Class<T> clazz, String jsonStr) {
        Type listType = TypeToken.getParameterized(ArrayList.class, clazz).getType();
        return gson.fromJson(jsonStr, listType);
    }

}
