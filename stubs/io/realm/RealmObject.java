/*
 * Stand-in for Realm's RealmObject, the base class of every model: a managed object holds its
 * realm and its row, a standalone one neither.
 */
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected Realm realm;
    protected Row row;

    public boolean isValid() {
        return row != null && realm.transaction != null;
    }
}
