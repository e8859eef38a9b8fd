/*
 * Contract for response bodies: a modification date, and a payload extracted with the help of the
 * response headers.
 */
package net.welvetia.quotes.shared.network.models;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IResponse<T> {
    Date getDateModified();

    T getData(Map<String, List<String>> headers);
}
