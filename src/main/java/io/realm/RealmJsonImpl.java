/*
 * Sends JSON population requests to the proxy of the matching model class, from either an org.json
 * object or a streaming Android JsonReader. Both methods resolve the class name the same way.
 * RecordObject is the only class recognised, and any other class raises RealmException.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.exceptions.RealmException;
import io.realm.internal.RealmJson;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
class RealmJsonImpl implements RealmJson {
    public <E extends RealmObject> void populateUsingJsonObject(E realmObject, JSONObject json) throws JSONException {
        // An object attached to a Realm is an instance of the generated proxy subclass, so its
        // superclass carries the model name. A detached object is the model class itself.
        String className = realmObject.realm != null ? realmObject.getClass().getSuperclass().getName() : realmObject.getClass().getName();
        if (className.equals(com.dravero.timberlorry.plug.RecordObject.class.getName())) {
            RecordObjectRealmProxy.populateUsingJsonObject((com.dravero.timberlorry.plug.RecordObject) realmObject, json);
        } else {
            throw new RealmException("Could not find the generated proxy class for " + className);
        }
    }

    public <E extends RealmObject> void populateUsingJsonStream(E realmObject, JsonReader reader) throws IOException {
        String className = realmObject.realm != null ? realmObject.getClass().getSuperclass().getName() : realmObject.getClass().getName();
        if (className.equals(com.dravero.timberlorry.plug.RecordObject.class.getName())) {
            RecordObjectRealmProxy.populateUsingJsonStream((com.dravero.timberlorry.plug.RecordObject) realmObject, reader);
        } else {
            throw new RealmException("Could not find the generated proxy class for " + className);
        }
    }
}
