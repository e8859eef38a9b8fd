/*
 * Wraps a quote with its author and categories and derives display strings from them. The text
 * getters choose between the Vietnamese and English labels depending on which are empty. The share
 * text puts the combined text in double quotes, followed by the author name. Category view models
 * are built lazily once and then reused. The static from factory loads all three parts from the
 * master data service and returns null when the quote or author is missing.
 */
package net.welvetia.quotes.shared.masterdata.viewmodels;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.welvetia.quotes.shared.masterdata.models.Author;
import net.welvetia.quotes.shared.masterdata.models.Category;
import net.welvetia.quotes.shared.masterdata.models.Quote;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;

public class QuoteViewModel implements IQuoteViewModel {
    private final Quote mData;
    private final Author mAuthor;
    private final List<Category> mCategories;
    /**
     * Null until the first getCategories call; it is not final because it is filled lazily.
     */
    private List<ICategoryViewModel> mCategoryViewModels;

    public QuoteViewModel(@NonNull Quote quote,
                          @NonNull Author author,
                          @NonNull List<Category> categories) {
        mData = quote;
        mAuthor = author;
        mCategories = categories;
    }

    @Override
    public String getLabelVi() {
        return mData.labelVi;
    }

    @Override
    public String getLabelEn() {
        return mData.labelEn;
    }

    @Override
    public String getAuthor() {
        return mAuthor.name;
    }

    @Override
    public String getShareText() {
        // With labelVi "A", labelEn "B" and author "C", getFullText gives "A - B", so the result
        // is "A - B" in double quotes followed by -C.
        return String.format("\"%s\"-%s", getFullText(" - "), mAuthor.name);
    }

    @Override
    public List<ICategoryViewModel> getCategories() {
        // Built on the first call; later calls return the same list instance, so all callers share
        // it.
        if (mCategoryViewModels == null) {
            mCategoryViewModels = new ArrayList<>();
            for (Category category : mCategories) {
                mCategoryViewModels.add(new CategoryViewModel(category));
            }
        }
        return mCategoryViewModels;
    }

    @Override
    public int getId() {
        return mData.id;
    }

    @Override
    public Quote item() {
        return mData;
    }

    @Override
    public String getFullText(String delimiter) {
        // TextUtils.isEmpty treats null and "" alike. Both labels present gives vi + delimiter +
        // en, one present gives that label alone, and none gives an empty string.
        if (!TextUtils.isEmpty(mData.labelEn) && !TextUtils.isEmpty(mData.labelVi)) {
            return String.format("%s%s%s", mData.labelVi, delimiter, mData.labelEn);
        } else if (!TextUtils.isEmpty(mData.labelVi)) {
            return mData.labelVi;
        } else if (!TextUtils.isEmpty(mData.labelEn)) {
            return mData.labelEn;
        }
        return "";
    }

    @Override
    public String getFullText(String prefix, String postfix, String delimiter) {
        // Same choice as above, but prefix and postfix wrap the text. For example, prefix "[",
        // postfix "]" and delimiter "/" give "[vi/en]". With no labels the result is "" without
        // prefix or postfix.
        if (!TextUtils.isEmpty(mData.labelEn) && !TextUtils.isEmpty(mData.labelVi)) {
            return String.format("%s%s%s%s%s", prefix, mData.labelVi, delimiter, mData.labelEn, postfix);
        } else if (!TextUtils.isEmpty(mData.labelVi)) {
            return String.format("%s%s%s", prefix, mData.labelVi, postfix);
        } else if (!TextUtils.isEmpty(mData.labelEn)) {
            return String.format("%s%s%s", prefix, mData.labelEn, postfix);
        }
        return "";
    }

    @Nullable
    public static QuoteViewModel from(int quoteId, IMasterDataService masterDataService) {
        // All three lookups run before the check; only the quote and the author decide whether
        // null is returned.
        Quote quote = masterDataService.getQuote(quoteId);
        Author author = masterDataService.getAuthorOfQuote(quoteId);
        List<Category> categories = masterDataService.getCategoriesOfQuote(quoteId);
        if (quote != null && author != null)
            return new QuoteViewModel(quote, author, categories);
        return null;
    }
}
