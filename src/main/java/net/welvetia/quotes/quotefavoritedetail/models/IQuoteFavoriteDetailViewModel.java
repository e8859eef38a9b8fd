/*
 * Declares the favorite quote detail view model as a plain detail view model.
 */
package net.welvetia.quotes.quotefavoritedetail.models;

import net.welvetia.quotes.shared.quotedetail.viewmodels.IDetailViewModel;

public interface IQuoteFavoriteDetailViewModel extends IDetailViewModel {}
