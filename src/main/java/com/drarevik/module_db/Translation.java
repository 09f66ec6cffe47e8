/*
 * greenDAO entity for one key and its translated value, with a row id the database assigns.
 */
package com.drarevik.module_db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity mapped to table "TRANSLATION": one translated string per resource key.
 */
@Entity
public class Translation {

    /**
     * A boxed Long, so a new object can carry a null id and let the database assign one on insert.
     */
    @Id(autoincrement = true)
    private Long id;

    private String key;

    private String value;

    public Translation(Long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    /**
     * Empty constructor for building an object field by field through the setters.
     */
    public Translation() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
