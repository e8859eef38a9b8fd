/*
 * Wraps master data and a modification date as an IResponse. getData ignores the headers and
 * returns this same instance, and getDateModified reports the top-level lastModified rather than
 * the one inside result.
 */
package net.welvetia.quotes.shared.masterdata.models;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.welvetia.quotes.shared.network.models.IResponse;

public class MasterDataResponse implements IResponse<MasterDataResponse> {
    public MasterData result;
    public Date lastModified;

    @Override
    public MasterDataResponse getData(Map<String, List<String>> headers) {
        return this;
    }

    @Override
    public Date getDateModified() {
        return lastModified;
    }
}
