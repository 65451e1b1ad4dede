// Stands in for the app's real backend, which can't be had: (being written).
package com.pririlix.sheshidu.backend;

final class PlayWithRoutes {

    private PlayWithRoutes() {
    }

    static void register(Router r, Store store) {
    }
}
