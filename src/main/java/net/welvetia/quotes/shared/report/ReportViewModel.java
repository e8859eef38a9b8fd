/*
 * An empty public class with no fields or methods of its own.
 */
package net.welvetia.quotes.shared.report;

public class ReportViewModel {
}
