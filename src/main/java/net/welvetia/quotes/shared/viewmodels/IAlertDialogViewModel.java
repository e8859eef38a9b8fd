/*
 * What an alert dialog view reads: title, message, two button labels, and one click callback per
 * button.
 */
package net.welvetia.quotes.shared.viewmodels;

public interface IAlertDialogViewModel {
    String getTextOfTitle();

    String getTextOfMessage();

    String getTextOfPositiveButton();

    String getTextOfNegativeButton();

    void onPositiveButtonClick();

    void onNegativeButtonClick();
}
