/*
 * Declares accessors for a user agent string and an Android ID.
 */
package net.welvetia.quotes.shared.services;

public interface IApplicationService {
    String getUserAgent();
    String getAndroidId();
}
