/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.renbevel.downloadlib.services;

class EmptyMarker {
}
