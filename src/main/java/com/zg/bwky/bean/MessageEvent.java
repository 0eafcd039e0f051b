/*
 * Pairs two strings, name and option, set at construction and still writable through the public
 * fields.
 */
package com.zg.bwky.bean;

public class MessageEvent {

    public String name;
    public String option;

    public MessageEvent(String name, String option) {
        this.name = name;
        this.option = option;
    }

    public String getName() {
        return name;
    }

    public String getOption() {
        return option;
    }
}
