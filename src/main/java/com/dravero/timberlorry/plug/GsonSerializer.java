/*
 * Turns a Payload into a JSON string with a new Gson instance using default settings on each call.
 */
package com.dravero.timberlorry.plug;

import com.dravero.timberlorry.payload.Payload;
import com.dravero.timberlorry.payload.Serializer;
import com.google.gson.Gson;

public class GsonSerializer implements Serializer {

    @Override
    public String serialize(Payload payload) {
        return new Gson().toJson(payload);
    }
}
