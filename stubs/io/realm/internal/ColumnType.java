/*
 * Stand-in for Realm's ColumnType, with the one type that the models use.
 */
package io.realm.internal;

public enum ColumnType {
    STRING
}
