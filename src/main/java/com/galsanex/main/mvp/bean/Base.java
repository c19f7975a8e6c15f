/*
 * Serializable base bean; subclasses inherit its public ok flag.
 */
package com.galsanex.main.mvp.bean;

import java.io.Serializable;

public class Base implements Serializable {
    public boolean ok;
}
