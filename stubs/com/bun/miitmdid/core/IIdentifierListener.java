// Stand-in for the OAID SDK's listener (the OAID SDK reads a device and can't be had here).
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
