/*
 * Stand-in for Realm's Row: one row of a table, its strings by column index, each "" until set.
 */
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class Row {

    private final Table table;
    private final long index;
    private final Map<Long, String> values = new HashMap<Long, String>();

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public String getString(long columnIndex) {
        return values.containsKey(columnIndex) ? values.get(columnIndex) : "";
    }

    public void setString(long columnIndex, String value) {
        values.put(columnIndex, value);
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }
}
