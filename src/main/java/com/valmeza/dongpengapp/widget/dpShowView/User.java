/*
 * Holds the id, name and headUrl strings in private fields set only by the constructor.
 */
package com.valmeza.dongpengapp.widget.dpShowView;

/**
 * 评论回复的对象
 */
public class User {

    private String id;
    private String name;
    private String headUrl;

    public User(String id, String name, String headUrl) {
        this.id = id;
        this.name = name;
        this.headUrl = headUrl;
    }
}
