/*
 * Drives the RecordObject proxy through the in-memory Realm: copying standalone objects in,
 * filling them from JSON objects and UTF-8 streams, checking an existing class_RecordObject table
 * when a store opens, and refusing reads after close. It sits in package io.realm to reach the
 * package-private Realm.stores map.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.dravero.timberlorry.plug.RecordObject;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.ByteArrayInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordObjectRealmProxyTest {

    @Test
    public void savingKeepsFieldsAndStoresNullAsEmpty() {
        Realm realm = Realm.getInstance("save");
        RecordObject record = new RecordObject();
        record.setClassName("a.B");
        record.setBody("{}");
        RecordObject saved = realm.copyToRealm(record);
        // Neither field was ever set, yet both are expected to read back as the empty string
        // rather than null.
        RecordObject empty = realm.copyToRealm(new RecordObject());

        assertEquals("RecordObject = [{className:a.B},{body:{}}]", saved.toString());
        assertEquals("", empty.getClassName());
        assertEquals("", empty.getBody());
        assertFalse(saved.equals(empty));
        assertFalse(saved.equals(record));
        assertFalse(record.equals(saved));
    }

    @Test
    public void fillingFromJsonSkipsNullAbsentAndUnknownKeys() throws Exception {
        Realm realm = Realm.getInstance("json");
        RecordObject record = realm.createObjectFromJson(RecordObject.class, new JSONObject("{\"className\":\"a.B\",\"body\":\"{}\"}"));
        // A JSON null is expected to leave the className from the first fill unchanged, as the
        // toString check shows.
        new RealmJsonImpl().populateUsingJsonObject(record, new JSONObject("{\"className\":null}"));
        assertEquals("RecordObject = [{className:a.B},{body:{}}]", record.toString());

        // The unknown key level holds nested values that must be skipped whole before body is
        // read; the accented character checks the UTF-8 decoding.
        String json = "{\"level\":[1,{\"x\":2}],\"className\":null,\"body\":\"caf\u00e9\"}";
        RecordObject streamed = realm.createObjectFromJson(RecordObject.class, new ByteArrayInputStream(json.getBytes("UTF-8")));
        assertEquals("", streamed.getClassName());
        assertEquals("caf\u00e9", streamed.getBody());

        try {
            // An anonymous model has no generated proxy, so a RealmException is expected.
            new RealmJsonImpl().populateUsingJsonObject(new RealmObject() { }, new JSONObject());
            fail();
        } catch (RealmException expected) {
        }
    }

    @Test
    public void openingChecksAnExistingTable() {
        // The second open reuses the store made by the first, so that table must pass validation.
        Realm.getInstance("reopen");
        Realm.getInstance("reopen");
        assertRefused("Column count does not match", "className");
        assertRefused("Missing column 'body'", "className", "level");
    }

    /**
     * Registers a store whose class_RecordObject table already holds the given columns, using the
     * expected message as its path, then checks that opening it throws IllegalStateException with
     * that message.
     */
    private static void assertRefused(String message, String... columns) {
        ImplicitTransaction transaction = new ImplicitTransaction();
        Table table = transaction.getTable("class_RecordObject");
        for (String column : columns) {
            table.addColumn(ColumnType.STRING, column);
        }
        Realm.stores.put(message, transaction);
        try {
            Realm.getInstance(message);
            fail();
        } catch (IllegalStateException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void closingInvalidatesStoredRecords() {
        Realm realm = Realm.getInstance("close");
        RecordObject record = realm.copyToRealm(new RecordObject());
        realm.close();

        // close nulls the transaction, so isValid turns false and the proxy is expected to refuse
        // reads.
        assertEquals("Invalid object", record.toString());
        try {
            record.getClassName();
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            record.getBody();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
