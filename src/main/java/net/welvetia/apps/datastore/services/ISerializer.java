/*
 * Converts an object into a serialized form of type O and back into a requested class.
 */
package net.welvetia.apps.datastore.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ISerializer<O> {
    @Nullable O serialize(@NonNull Object data);
    @Nullable <SO> SO deserialize(@NonNull O data, @NonNull Class<SO> cls);
}
