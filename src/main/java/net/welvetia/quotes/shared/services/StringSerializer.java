/*
 * Adapts Gson to the data store's serializer interface, turning any object into a JSON string and
 * back into a requested class.
 */
package net.welvetia.quotes.shared.services;

import com.google.gson.Gson;

import net.welvetia.apps.datastore.services.ISerializer;

public class StringSerializer implements ISerializer<String> {
    private final Gson mGson;

    public StringSerializer(final Gson gson) {
        mGson = gson;
    }

    @Override
    public String serialize(Object data) {
        return mGson.toJson(data);
    }

    @Override
    public <SO> SO deserialize(String json, Class<SO> clazz) {
        return mGson.fromJson(json, clazz);
    }
}
