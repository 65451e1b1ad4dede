// Stands in for the app's real backend, which can't be had: (being written).
package com.pririlix.sheshidu.backend;

final class MerchantRoutes {

    private MerchantRoutes() {
    }

    static void register(Router r, Store store) {
    }
}
