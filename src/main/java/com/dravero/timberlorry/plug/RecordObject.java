package com.dravero.timberlorry.plug;

import io.realm.RealmObject;

/**
 * The Realm model of one buffered record: the payload's class name and its serialized body.
 */
public class RecordObject extends RealmObject {

    /**
     * Example stores getClass().getName(), so a nested class gives a name like
     * com.dravero.timberlorry.plug.Example$Message.
     */
    private String className;
    private String body;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
