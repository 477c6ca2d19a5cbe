/*
 * Stand-in for Realm: stores kept in memory by path while the process runs. It opens a store as
 * Realm does, through the generated proxies that ValidationList names, and hands records to them.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.exceptions.RealmException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmJson;
import io.realm.internal.Table;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Realm {

    /** Model's simple name, then field name, to column index. */
    public static Map<String, Map<String, Long>> columnIndices = new HashMap<String, Map<String, Long>>();

    /** The stores opened in this process, by path. */
    static final Map<String, ImplicitTransaction> stores = new HashMap<String, ImplicitTransaction>();

    private static final RealmJson realmJson = new RealmJsonImpl();

    private final String path;
    /** Null once this instance is closed. */
    ImplicitTransaction transaction;

    private Realm(String path, ImplicitTransaction transaction) {
        this.path = path;
        this.transaction = transaction;
    }

    public static Realm getInstance(String path) {
        if (!stores.containsKey(path)) {
            stores.put(path, new ImplicitTransaction());
        }
        ImplicitTransaction transaction = stores.get(path);
        for (String name : ValidationList.getProxyClasses()) {
            callProxy(name, "initTable", transaction);
            callProxy(name, "validateTable", transaction);
            Table table = transaction.getTable("class_" + name);
            Map<String, Long> indices = new HashMap<String, Long>();
            for (String field : (List<String>) callProxy(name, "getFieldNames")) {
                indices.put(field, table.getColumnIndex(field));
            }
            columnIndices.put(name, indices);
        }
        return new Realm(path, transaction);
    }

    public void checkIfValid() {
        if (transaction == null) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    public String getPath() {
        return path;
    }

    /**
     * This stub never checks for a write transaction, unlike Realm, which throws
     * IllegalStateException when objects are created outside one.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        String name = clazz.getSimpleName();
        E object;
        try {
            object = clazz.cast(Class.forName("io.realm." + name + "RealmProxy").newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not find the generated proxy class for " + name);
        }
        object.realm = this;
        object.row = transaction.getTable("class_" + name).addEmptyRow();
        return object;
    }

    /**
     * This stub also copies without a write transaction, where Realm would throw
     * IllegalStateException.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        return (E) callProxy(object.getClass().getSimpleName(), "copyOrUpdate", this, object, false, new HashMap<RealmObject, RealmObject>());
    }

    public <E extends RealmObject> E createObjectFromJson(Class<E> clazz, JSONObject json) throws JSONException {
        E object = createObject(clazz);
        realmJson.populateUsingJsonObject(object, json);
        return object;
    }

    public <E extends RealmObject> E createObjectFromJson(Class<E> clazz, InputStream inputStream) throws IOException {
        E object = createObject(clazz);
        realmJson.populateUsingJsonStream(object, new JsonReader(new InputStreamReader(inputStream, "UTF-8")));
        return object;
    }

    public void close() {
        transaction = null;
    }

    /**
     * Calls a static method of the model's generated proxy; what the method throws is passed on as
     * it is.
     */
    private static Object callProxy(String name, String methodName, Object... args) {
        try {
            for (Method method : Class.forName("io.realm." + name + "RealmProxy").getMethods()) {
                if (method.getName().equals(methodName)) {
                    return method.invoke(null, args);
                }
            }
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RealmException(e.getCause().toString());
        } catch (ReflectiveOperationException e) {
            // Falls through to the exception below.
        }
        throw new RealmException("Could not find the generated proxy class for " + name);
    }
}
