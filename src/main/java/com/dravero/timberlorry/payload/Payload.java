package com.dravero.timberlorry.payload;

/**
 * What is logged; a Serializer writes an implementation out by its fields.
 */
public interface Payload {
}
