/*
 * Declares a scope annotation for bindings, kept at runtime so it can be read by reflection.
 */
package net.welvetia.quotes.shared.services;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface QuoteScope {
}
