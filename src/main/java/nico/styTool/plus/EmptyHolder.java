/*
 * Declares an empty package-private class with no fields or methods.
 */
package nico.styTool.plus;

class EmptyHolder {}
