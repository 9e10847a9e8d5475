/*
 * Saves objects under a name in the private "base64" preferences file. Each object is
 * Java-serialized and the bytes Base64-encoded, because preferences store strings. readObject
 * reverses these steps. Every failure is printed rather than thrown, and a failed read returns
 * null.
 */
package com.valmeza.dongpengapp.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.valmeza.dongpengapp.util.JLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.codec.binary.Base64;

/**
 * 功能描述: 对象序列化存储到共享参数
 */

public class BaseSharedPreferences<T> {
    public void saveObject(T t, String objectName) {
        final SharedPreferences sp = DpApplication.getInstance().getSharedPreferences("base64", Context.MODE_PRIVATE);//private
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            // t must be Serializable; otherwise writeObject throws and the exception is caught,
            // printed, and nothing is stored.
            oos.writeObject(t);//把Object对象转换成byte数组
            String obj_Base64 = new String(Base64.encodeBase64(baos.toByteArray()));
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(objectName, obj_Base64);
            // commit writes synchronously, so the value is saved before the method returns.
            editor.commit();
            JLog.e("test", "存储成功");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // oos is still null if its constructor failed. The resulting NullPointerException
                // is caught here.
                oos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public T readObject(String objectName) {
        SharedPreferences sp = DpApplication.getInstance().getSharedPreferences("base64", Context.MODE_PRIVATE);
        // A missing key gives an empty string, so the stream has no object header, construction
        // fails, and null is returned.
        String productBase64 = sp.getString(objectName, "");
        //读取字节
        byte[] base64 = Base64.decodeBase64(productBase64.getBytes());
        //封装到字节流
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        ObjectInputStream bis = null;
        T t = null;
        try {
            //再次封装
            bis = new ObjectInputStream(bais);
            try {
                // The cast is unchecked, so an object of another type surfaces as a
                // ClassCastException where the caller uses it.
                t = (T) bis.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //关闭 输入流
            try {
                bis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                bais.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null whenever reading or deserializing failed.
        return t;
    }
}
