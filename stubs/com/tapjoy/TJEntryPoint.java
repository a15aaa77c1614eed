/* Stand-in for the Tapjoy SDK's entry points. */
package com.tapjoy;

public enum TJEntryPoint {
    ENTRY_POINT_OTHER
}
