/*
 * Plain mutable data holder for one feedback submission, filled field by field before it is sent.
 */
package net.welvetia.quotes.feedback.models;

public class Feedback {
    public String packageName;
    public String username;
    public String message;
    public int numberOfStars;
    public String lng;
    public String udid;
    public String appVersion;
    public int userId;
}
