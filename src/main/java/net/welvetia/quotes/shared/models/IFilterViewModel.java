/*
 * Filter view model contract that adds nothing to ISubscriptionViewModel.
 */
package net.welvetia.quotes.shared.models;

import net.welvetia.quotes.shared.viewmodels.ISubscriptionViewModel;

public interface IFilterViewModel extends ISubscriptionViewModel {
}
