// Stand-in for the OAID SDK's id supplier (the OAID SDK reads a device and can't be had here).
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();
}
