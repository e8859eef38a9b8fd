/*
 * Holds the current Filter and replaces it from a JSON string with the injected Gson. The field
 * starts as an empty Filter and is only ever reassigned to non-null values, so getFilter never
 * returns null.
 */
package net.welvetia.quotes.shared.masterdata.models;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;

public class FilterViewModel implements IFilterViewModel {
    private final Gson mGson;

    @NonNull
    private Filter mFilter;

    public FilterViewModel(Gson gson) {
        mGson = gson;
        mFilter = new Filter();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public void filter(String jsonFilter) {
        if (!TextUtils.isEmpty(jsonFilter)) {
            setFilter(mGson.fromJson(jsonFilter, Filter.class));
        }
        else {
            mFilter = new Filter();
        }

    }

    @Override
    public String jsonFilter() {
        return null;
    }

    private void setFilter(Filter filter) {
        mFilter = (filter == null ? new Filter() : filter);
    }
}
