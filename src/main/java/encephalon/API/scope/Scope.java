/*
 * Two scope values, read from @APIScope at run time by reflection.
 */
package main.java.encephalon.API.scope;

// The scope of a method of the service's API, given by @APIScope.
public enum Scope {
	PUBLIC, PRIVATE
}
