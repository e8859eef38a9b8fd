/*
 * Declares a javax.inject scope annotation, kept at runtime, for scoping Dagger bindings.
 */
package net.welvetia.quotes.shared.services;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {}
