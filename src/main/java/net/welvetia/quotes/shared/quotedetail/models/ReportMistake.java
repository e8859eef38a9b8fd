package net.welvetia.quotes.shared.quotedetail.models;

/**
 * Form payload. All fields are strings; empty ones are replaced by "-" before posting.
 */
public class ReportMistake {
    public String namespace;        // apk name.
    public String quoteId;          // id of quote that relate to report
    public String version;          // version & build version
    public String userAgent;
    public String udid;

    public String quote;            // content of quote
    public String category;         // category list
    public String author;           // author info

    public String usernameoremail;  // name or email
    public String message;          // report message
}
