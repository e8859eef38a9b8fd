/*
 * Assembles a ReportMistake from the user's message, device and build details and the quote's
 * master data, then hands it to IReportMistakeApiService. A missing quote, author or category list
 * is written as "-", so these descriptive fields are filled before sending.
 */
package net.welvetia.quotes.shared.quotedetail.services;

import android.text.TextUtils;

import java.util.List;

import net.welvetia.quotes.BuildConfig;
import net.welvetia.quotes.shared.masterdata.models.Author;
import net.welvetia.quotes.shared.masterdata.models.Category;
import net.welvetia.quotes.shared.masterdata.models.Quote;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.quotedetail.models.ReportMistake;
import net.welvetia.quotes.shared.services.IApplicationService;

import rx.Observable;

public class ReportMistakeService implements IReportMistakeService {
    private final IMasterDataService mMasterDataService;
    private final IApplicationService mApplicationService;
    private final IReportMistakeApiService mApiService;

    public ReportMistakeService(IApplicationService applicationService, IMasterDataService masterDataService, IReportMistakeApiService apiService) {
        mMasterDataService = masterDataService;
        mApplicationService = applicationService;
        mApiService = apiService;
    }


    @Override
    public Observable<Boolean> reportMistake(int quoteId, String message, String usernameOrEmail) {
        ReportMistake data = new ReportMistake();

        data.quoteId = String.valueOf(quoteId);
        data.udid = mApplicationService.getAndroidId();
        data.message = message;
        data.usernameoremail = usernameOrEmail;
        data.namespace = "com.example.quotes.danhngon";
        // The version is the name and code joined by a hyphen; name 2.1 and code 21 give "2.1-21".
        data.version = String.format("%s-%s", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE);
        data.userAgent = mApplicationService.getUserAgent();

        Quote quote = mMasterDataService.getQuote(quoteId);
        // Joins the two labels of the quote with a spaced newline; a missing quote becomes "-".
        data.quote = quote != null ? quote.labelVi + " \n " + quote.labelEn : "-";

        Author author = mMasterDataService.getAuthorOfQuote(quoteId);
        data.author = author != null ? String.format("%s - %s", author.id, author.name) : "-";

        List<Category> categories = mMasterDataService.getCategoriesOfQuote(quoteId);
        // category starts as null, so the first entry sets it and later entries are appended after
        // "; ". Categories 3/Love and 7/Life give "3 - Love; 7 - Life".
        for (Category c : categories) {
            if (TextUtils.isEmpty(data.category)) {
                data.category = String.format("%s - %s", c.id, c.labelVi);
            }
            else {
                data.category = String.format("%s; %s - %s", data.category, c.id, c.labelVi);
            }
        }

        // Handles an empty category list, which leaves the field null.
        if (TextUtils.isEmpty(data.category)) {
            data.category = "-";
        }

        return mApiService.reportMistake(data);
    }
}
