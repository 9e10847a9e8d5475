/*
 * Read-only id and name pair; with no setters or constructor, the fields keep their defaults
 * unless filled directly.
 */
package com.valmeza.dongpengapp.clue.ui;

/**
 * 拒单原因（/statusDefinition/refuseInfo 列表的一项）；字段名即 JSON 键。
 */
public class ReasonBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
