package com.valmeza.dongpengapp.api;

//存储文件的进度监听接口
public interface ProgressListener {

    //Callback
    void transferred(long num);
}
