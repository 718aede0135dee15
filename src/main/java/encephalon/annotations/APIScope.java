package main.java.encephalon.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import main.java.encephalon.API.scope.Scope;

/**
 * An annotation which identifies the API scope of a method.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface APIScope {
	/**
	 * Returns the API scope associated with this method.
	 *
	 * @return Scope of this method.
	 */
	public Scope scope();
}
