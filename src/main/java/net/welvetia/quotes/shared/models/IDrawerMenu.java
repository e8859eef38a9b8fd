/*
 * Exposes a drawer menu view model to code that needs one.
 */
package net.welvetia.quotes.shared.models;

public interface IDrawerMenu {
    IDrawerMenuViewModel getDrawerMenuViewModel();
}
