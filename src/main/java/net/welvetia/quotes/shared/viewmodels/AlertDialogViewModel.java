/*
 * Default alert dialog model: every text getter returns null and both button callbacks do nothing,
 * so a view showing it has no title, message or button labels.
 */
package net.welvetia.quotes.shared.viewmodels;

public class AlertDialogViewModel implements IAlertDialogViewModel {
    public String getTextOfTitle() {
        return null;
    }

    public String getTextOfMessage() {
        return null;
    }

    public String getTextOfPositiveButton() {
        return null;
    }

    public String getTextOfNegativeButton() {
        return null;
    }

    public void onPositiveButtonClick() {
    }

    public void onNegativeButtonClick() {

    }
}
