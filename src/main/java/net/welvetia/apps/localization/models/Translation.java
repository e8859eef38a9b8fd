/*
 * English and Vietnamese key-to-text maps plus the time they were last modified.
 */
package net.welvetia.apps.localization.models;

import java.util.Date;
import java.util.Map;

public class Translation {
    public Map<String, String> en;
    public Map<String, String> vi;
    public Date lastModified;
}
