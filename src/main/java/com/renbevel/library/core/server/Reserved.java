/*
 * Empty package-private class in the server package.
 */
package com.renbevel.library.core.server;

class Reserved {
}
