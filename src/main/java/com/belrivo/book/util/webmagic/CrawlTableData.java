/*
 * Collects extracted rows per table name, each row a field-to-value map, with tables kept in
 * first-insertion order.
 */
package com.belrivo.book.util.webmagic;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：以表格为MAPList(表名为key，值为[{字段名:值},{字段名:值}])<br/>
 */

public class CrawlTableData {

    private Map<String, List<Map<String, String>>> tables = new LinkedHashMap<String, List<Map<String, String>>>();

    public Map<String, List<Map<String, String>>> getTables() {
        return tables;
    }

    public void setTables(Map<String, List<Map<String, String>>> tables) {
        this.tables = tables;
    }

    /**
     * 描述：	添加一表格行对象<br/>
     *
     * @param name
     * @param row
     */
    public void addTable(String name, Map<String, String> row) {
        // A null map from setTables is replaced first, then the row list is created on a name's
        // first row; rows keep add order, and duplicates are kept.
        if (getTables() == null) {
            setTables(new LinkedHashMap<String, List<Map<String, String>>>());
        }
        if (getTables().get(name) == null) {
            if (getTables().get(name) == null) {
                getTables().put(name, new ArrayList<Map<String, String>>());
            }
        }
        getTables().get(name).add(row);
    }
}
