/*
 * Combines the subscription and detail view-model contracts into one type for the widget detail
 * screen.
 */
package net.welvetia.quotes.appwidgetdetail.models;

import net.welvetia.quotes.shared.quotedetail.viewmodels.IDetailViewModel;
import net.welvetia.quotes.shared.viewmodels.ISubscriptionViewModel;

public interface IAppWidgetDetailViewModel extends ISubscriptionViewModel, IDetailViewModel {
}
