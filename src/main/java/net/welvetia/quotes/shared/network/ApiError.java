/*
 * Represents a failed API call as a throwable. It carries either a real HTTP status or one of the
 * negative codes below for failures on the client side, and the constructor builds its message
 * once in the form "code: title".
 */
package net.welvetia.quotes.shared.network;

import java.util.Locale;

public class ApiError extends Throwable {
    public static final int NO_INTERNET_CONNECTION          = -1;
    public static final int SOCKET_TIME_OUT                 = -2;
    public static final int PARSE_DATA_EXCEPTION            = -3;
    public static final int UNKNOWN                         = -99;

    /**
     * Public and mutable; holds the status given to the constructor, such as -1 or 503.
     */
    public int httpStatusCode;

    public ApiError(int status) {
        super(titleOf(status));

        httpStatusCode = status;
    }

    private static String titleOf(int status) {
        String errorTitle = "Unknown";

        switch (status) {
            case PARSE_DATA_EXCEPTION:
                errorTitle = "Parsing data exception";
                break;

            case NO_INTERNET_CONNECTION:
                errorTitle = "No Internet Connection";
                break;

            case SOCKET_TIME_OUT:
                errorTitle = "Socket Time Out";
                break;

            case 304:
                errorTitle = "Not modified";
                break;

            default:
                break;
        }

        // The code is always put in front of the title, so 500 gives "500: Unknown" and -2 gives
        // "-2: Socket Time Out".
        errorTitle = String.format(Locale.getDefault(), "%d: %s", status, errorTitle);

        return errorTitle;
    }
}
