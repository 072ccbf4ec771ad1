/*
 * Probe outcomes, which ServerManager maps to a server set.
 */
package com.renbevel.library.core.server;

public enum ServerType {
    cdma_server, evdo_server, other;
}
