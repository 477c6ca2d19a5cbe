package com.dravero.timberlorry.payload;

/**
 * Turns a logged Payload into the text that is buffered for it.
 */
public interface Serializer {

    /**
     * Example stores the result as the body of a RecordObject.
     */
    String serialize(Payload payload);
}
