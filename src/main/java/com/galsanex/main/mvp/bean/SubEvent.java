/*
 * Event pairing an index with a type string, both assigned by the constructor.
 */
package com.galsanex.main.mvp.bean;

public class SubEvent {
    public int index;//第几个
    public String type;//增加 change delete
    public SubEvent(int index,String type)
    {
        this.index = index;
        this.type = type;
    }
}
