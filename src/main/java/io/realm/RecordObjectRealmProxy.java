/*
 * Backs RecordObject with a row in table class_RecordObject, which has two string columns,
 * className and body. Each instance accessor first checks that the owning Realm is valid, then
 * reads or writes the row through a column index looked up by model and field name in
 * Realm.columnIndices. Static helpers create or check the table schema, fill an object from JSON,
 * and copy a detached object into a new managed row. Equality and hashing use the Realm path,
 * table name and row index, not field contents.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class RecordObjectRealmProxy extends com.dravero.timberlorry.plug.RecordObject {

    @Override
    public String getClassName() {
        realm.checkIfValid();
        // The column index is looked up on every call, first by model name, then by field name.
        return row.getString(Realm.columnIndices.get("RecordObject").get("className"));
    }

    @Override
    public void setClassName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("RecordObject").get("className"), value);
    }

    @Override
    public String getBody() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("RecordObject").get("body"));
    }

    @Override
    public void setBody(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("RecordObject").get("body"), value);
    }

    /**
     * Adds the two string columns only when the table is absent. An existing table is returned as
     * it is, without checking its schema, which validateTable does separately.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RecordObject")) {
            Table table = transaction.getTable("class_RecordObject");
            table.addColumn(ColumnType.STRING, "className");
            table.addColumn(ColumnType.STRING, "body");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_RecordObject");
    }

    /**
     * Throws IllegalStateException unless the table has exactly two columns, named className and
     * body, both of string type. A missing table passes without error. Column order does not
     * matter, because names and types are collected into a map before checking.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_RecordObject")) {
            Table table = transaction.getTable("class_RecordObject");
            if (table.getColumnCount() != 2) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Reading only indices 0 and 1 covers every column, because the count was already
            // checked to be exactly 2.
            for (long i = 0; i < 2; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("className")) {
                throw new IllegalStateException("Missing column 'className'");
            }
            if (columnTypes.get("className") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'className'");
            }
            if (!columnTypes.containsKey("body")) {
                throw new IllegalStateException("Missing column 'body'");
            }
            if (columnTypes.get("body") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'body'");
            }
        }
    }

    /**
     * Names are in the same order in which initTable creates the columns.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("className", "body");
    }

    /**
     * A key that is absent or holds JSON null leaves the current field unchanged, because isNull
     * is true in both cases.
     */
    public static void populateUsingJsonObject(com.dravero.timberlorry.plug.RecordObject obj, JSONObject json) throws JSONException {
        if (!json.isNull("className")) {
            obj.setClassName(json.getString("className"));
        }
        if (!json.isNull("body")) {
            obj.setBody(json.getString("body"));
        }
    }

    public static void populateUsingJsonStream(com.dravero.timberlorry.plug.RecordObject obj, JsonReader reader) throws IOException {
        // Expects the reader to be at the start of an object and leaves it just past that object's
        // end.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("className") && reader.peek() != JsonToken.NULL) {
                obj.setClassName(reader.nextString());
            } else if (name.equals("body") && reader.peek() != JsonToken.NULL) {
                obj.setBody(reader.nextString());
            } else {
                // Unknown names are skipped, and so are null values for known names, so a null
                // leaves the field unchanged, as in populateUsingJsonObject.
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * Delegates to copy, which creates a new row on every call.
     */
    public static com.dravero.timberlorry.plug.RecordObject copyOrUpdate(Realm realm, com.dravero.timberlorry.plug.RecordObject object, boolean update, Map<RealmObject,RealmObject> cache) {
        return copy(realm, object, update, cache);
    }

    public static com.dravero.timberlorry.plug.RecordObject copy(Realm realm, com.dravero.timberlorry.plug.RecordObject newObject, boolean update, Map<RealmObject,RealmObject> cache) {
        com.dravero.timberlorry.plug.RecordObject realmObject = realm.createObject(com.dravero.timberlorry.plug.RecordObject.class);
        // The cache entry maps the detached source object to the row just created for it.
        cache.put(newObject, realmObject);
        // A null field in the source becomes an empty string in the row, both here and in update.
        realmObject.setClassName(newObject.getClassName() != null ? newObject.getClassName() : "");
        realmObject.setBody(newObject.getBody() != null ? newObject.getBody() : "");
        return realmObject;
    }

    static com.dravero.timberlorry.plug.RecordObject update(Realm realm, com.dravero.timberlorry.plug.RecordObject realmObject, com.dravero.timberlorry.plug.RecordObject newObject, Map<RealmObject, RealmObject> cache) {
        realmObject.setClassName(newObject.getClassName() != null ? newObject.getClassName() : "");
        realmObject.setBody(newObject.getBody() != null ? newObject.getBody() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // Fields are read only when isValid holds; otherwise a fixed marker is returned. For
        // className Foo and body bar, the result is RecordObject = [{className:Foo},{body:bar}].
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RecordObject = [");
        stringBuilder.append("{className:");
        stringBuilder.append(getClassName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body:");
        stringBuilder.append(getBody());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines path, table name and row index with the usual 17 and 31 multipliers. The index
        // is folded into an int by XOR-ing its high and low halves, so row 5 contributes 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a proxy never equals a detached RecordObject.
        if (o == null || getClass() != o.getClass()) return false;
        RecordObjectRealmProxy aRecordObject = (RecordObjectRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aRecordObject.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRecordObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances are equal when they point at the same row of the same table
        // in the same Realm file.
        if (row.getIndex() != aRecordObject.row.getIndex()) return false;

        return true;
    }

}
