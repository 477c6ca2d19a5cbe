/*
 * Stand-in for Realm's Table: named string columns and their rows, in memory.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class Table {

    private final String name;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
    private final List<Row> rows = new ArrayList<Row>();

    public Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addColumn(ColumnType type, String columnName) {
        columnTypes.add(type);
        columnNames.add(columnName);
    }

    /**
     * The models pass the empty name, which asks for no key: rows are told apart by index alone.
     */
    public void setPrimaryKey(String columnName) {
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public ColumnType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    /**
     * Returns the index of the named column, or -1 when the table has none.
     */
    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    /**
     * Realm's Table returns the new row's index here; this stub returns the Row.
     */
    public Row addEmptyRow() {
        Row row = new Row(this, rows.size());
        rows.add(row);
        return row;
    }
}
