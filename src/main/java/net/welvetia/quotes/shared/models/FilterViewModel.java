/*
 * Filter view model with no members of its own; all of its behaviour comes from
 * SubscriptionViewModel.
 */
package net.welvetia.quotes.shared.models;

import net.welvetia.quotes.shared.viewmodels.SubscriptionViewModel;

public class FilterViewModel extends SubscriptionViewModel implements IFilterViewModel {

}
