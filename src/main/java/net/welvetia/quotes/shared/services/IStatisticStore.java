/*
 * Declares saving and loading statistics as a map from string keys to counts.
 */
package net.welvetia.quotes.shared.services;

import java.util.Map;

public interface IStatisticStore {
    void store(Map<String, Long> results);
    Map<String, Long> load();
}
