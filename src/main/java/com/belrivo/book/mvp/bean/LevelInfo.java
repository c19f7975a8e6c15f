/*
 * Wraps a list of LevelRights; being Serializable, it needs LevelRights to stay Serializable too.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class LevelInfo implements Serializable {
    private List<LevelRights> rightsList;

    public List<LevelRights> getRightsList() {
        return rightsList;
    }
}
