/*
 * Contract for keeping a non-null Filter that is replaced from a JSON string.
 */
package net.welvetia.quotes.shared.masterdata.models;

import android.support.annotation.NonNull;

public interface IFilterViewModel {
    @NonNull
    Filter getFilter();

    void filter(String jsonFilter);

    String jsonFilter();
}
