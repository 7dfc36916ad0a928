/*
 * Declares a public interface with no methods; implementing it adds no behaviour.
 */
package nico.styTool.plus;

public interface Marker {}
