/*
 * Single-constant enum carried by FieldSpec; DEFAULT is its only value.
 */
package app.support;

/** How a field's value is written; every field here uses the default. */
public enum FieldPresence {
   DEFAULT
}
