/*
 * Wraps one Category for display. It returns the category itself, its id, and its labelVi field as
 * the label. The quote count comes back as a decimal string formatted under the device's default
 * locale.
 */
package net.welvetia.quotes.shared.masterdata.viewmodels;

import java.util.Locale;

import net.welvetia.quotes.shared.masterdata.models.Category;

public class CategoryViewModel implements ICategoryViewModel {
    private final Category mCategory;

    public CategoryViewModel(Category category) {
        this.mCategory = category;
    }

    @Override
    public Category getObject() {
        return mCategory;
    }


    @Override
    public String getLabel() {
        return mCategory.labelVi;
    }

    @Override
    public String getNumberOfQuotes() {
        return String.format(Locale.getDefault(), "%d", mCategory.numberOfQuotes);
    }

    @Override
    public int getId() {
        return mCategory.id;
    }
}
