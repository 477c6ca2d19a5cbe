package com.dravero.timberlorry.plug;

import com.dravero.timberlorry.payload.Payload;
import com.dravero.timberlorry.payload.Serializer;

import io.realm.Realm;

/**
 * Opens a store, saves each argument as a serialized payload, then fills one record from the JSON
 * on standard input, printing each stored record.
 */
public class Example {

    static class Message implements Payload {
        String text;

        Message(String text) {
            this.text = text;
        }
    }

    public static void main(String[] args) throws Exception {
        Realm realm = Realm.getInstance("example.realm");
        Serializer serializer = new GsonSerializer();
        for (String arg : args) {
            Message message = new Message(arg);
            RecordObject record = new RecordObject();
            record.setClassName(message.getClass().getName());
            record.setBody(serializer.serialize(message));
            // Prints the managed copy that copyToRealm returns; the standalone record is never
            // read from the store.
            System.out.println(realm.copyToRealm(record));
        }
        // Keys other than className and body are skipped, and a null value leaves its field as "".
        System.out.println(realm.createObjectFromJson(RecordObject.class, System.in));
        realm.close();
    }
}
